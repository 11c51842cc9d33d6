// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.enchantment.LevelBasedValue;

public record AddValue(LevelBasedValue value) implements EnchantmentValueEffect {
    @Override
    public float process(int enchantmentLevel, RandomSource random, float inputValue) {
        return inputValue + value.calculate(enchantmentLevel);
    }
}
