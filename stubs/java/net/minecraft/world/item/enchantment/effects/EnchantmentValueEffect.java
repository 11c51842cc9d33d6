// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.util.RandomSource;

public interface EnchantmentValueEffect {
    float process(int enchantmentLevel, RandomSource random, float inputValue);
}
