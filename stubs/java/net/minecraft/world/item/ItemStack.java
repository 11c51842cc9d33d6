// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int damage;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }
    public boolean isEmpty() { return item == null; }
    public boolean isDamageableItem() { return !isEmpty() && item.maxDamage > 0; }
    public int getMaxDamage() { return isEmpty() ? 0 : item.maxDamage; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    /**
     * Sets the level outright; the game keeps the higher of the old and new level.
     */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        set(DataComponents.ENCHANTMENTS, getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).with(enchantment, level));
    }

    /** Name, enchantments, the slot heading and the attribute line; then Fabric's tooltip callback. */
    public List<Component> getTooltipLines(Item.TooltipContext context, TooltipFlag flag) {
        // The flag is ignored here; with advanced tooltips the game also adds durability and the
        // item id.
        List<Component> lines = new ArrayList<>();
        lines.add(Component.translatable("item.minecraft." + item.id));
        for (Object2IntMap.Entry<Holder<Enchantment>> e : getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).entrySet()) {
            lines.add(Enchantment.getFullname(e.getKey(), e.getIntValue()));
        }
        if (item.attribute != null) {
            lines.add(Component.empty());
            lines.add(Component.translatable("item.modifiers." + item.slot.getName()).withStyle(ChatFormatting.GRAY));
            lines.add(Component.translatable("attribute.modifier.plus.0", ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(item.amount),
                    Component.translatable(item.attribute.value().getDescriptionId())).withStyle(ChatFormatting.BLUE));
        }
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, flag, lines);
        return lines;
    }

    @Override
    public String toString() { return isEmpty() ? "air" : item.id; }
}
