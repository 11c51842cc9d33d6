// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {}
