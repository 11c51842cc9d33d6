// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item.enchantment;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;

/** An enchantment as its data defines it: a name and its effect components. */
public record Enchantment(Component description, Map<DataComponentType<?>, List<?>> effects) {
    @SuppressWarnings("unchecked")
    public <T> List<T> getEffects(DataComponentType<List<T>> component) {
        return (List<T>) effects.getOrDefault(component, List.of());
    }

    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        return enchantment.value().description().copy().append(" ")
                .append(Component.translatable("enchantment.level." + level)).withStyle(ChatFormatting.GRAY);
    }
}
