// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package com.mojang.blaze3d.platform;

/** A 854 x 480 window at GUI scale 2. */
public final class Window {
    public int getGuiScaledWidth() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
