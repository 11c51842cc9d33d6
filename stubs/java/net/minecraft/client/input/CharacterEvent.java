// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.input;

public record CharacterEvent(int codepoint, int modifiers) {}
