// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {}
