package dev.synonia.bastonstweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class TooltipTest {
    /**
     * Plain text of each tooltip line, so colors and styles are dropped and only the wording is
     * compared.
     */
    private static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    @Test
    void sharpnessAndProtectionValuesAreAppendedToTheirAttributeLines() throws Exception {
        TestClient.start();
        ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
        assertEquals(List.of("Diamond Sword", "", "When in Main Hand:", "+6 Attack Damage"), tooltip(sword));
        // Sharpness V shows as +3 below; the enchantment lines come right after the name, which
        // puts the damage line at index 5.
        sword.enchant(Enchantments.REGISTRY.get(Enchantments.SHARPNESS), 5);
        // The protection effect has requirements, so it adds nothing to a sword's damage line.
        sword.enchant(Enchantments.REGISTRY.get(Enchantments.PROTECTION), 1);
        List<Component> lines = sword.getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL);
        assertEquals("+6 Attack Damage [+3]", lines.get(5).getString());
        // The bracket is the line's first sibling, so its color can be checked apart from the
        // white attribute text.
        assertEquals(0xFF8800, lines.get(5).getSiblings().get(0).getColor());

        ItemStack chestplate = new ItemStack(Items.DIAMOND_CHESTPLATE);
        chestplate.enchant(Enchantments.REGISTRY.get(Enchantments.PROTECTION), 4);
        assertEquals(List.of("Diamond Chestplate", "Protection IV", "", "When on Body:", "+8 Armor [+4]"), tooltip(chestplate));

        // The switches take effect on the next tooltip build; TestClient.start resets them to
        // their defaults for later tests.
        BastonsConfig.get().showProtectionValue = false;
        BastonsConfig.get().showSharpnessDamage = false;
        assertEquals("+8 Armor", tooltip(chestplate).get(4));
        assertEquals("+6 Attack Damage", tooltip(sword).get(5));
    }
}
