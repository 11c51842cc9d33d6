// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {}
