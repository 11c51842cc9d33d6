// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

public final class EnchantmentEffectComponents {
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE_PROTECTION = new DataComponentType<>("damage_protection");
    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> DAMAGE = new DataComponentType<>("damage");
}
