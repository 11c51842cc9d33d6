// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM }
}
