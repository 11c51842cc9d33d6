// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item.enchantment;

public interface LevelBasedValue {
    float calculate(int level);

    static Linear perLevel(float base, float perLevelAboveFirst) { return new Linear(base, perLevelAboveFirst); }
    static Linear perLevel(float perLevel) { return perLevel(perLevel, perLevel); }

    record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
        @Override public float calculate(int level) { return base + perLevelAboveFirst * (level - 1); }
    }
}
