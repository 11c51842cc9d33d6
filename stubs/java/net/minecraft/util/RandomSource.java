// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float nextFloat();

    static RandomSource create() { return new Random()::nextFloat; }
}
