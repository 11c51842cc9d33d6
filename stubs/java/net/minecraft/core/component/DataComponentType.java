// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {}
