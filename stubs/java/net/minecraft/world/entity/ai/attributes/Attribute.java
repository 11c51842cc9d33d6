// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String getDescriptionId) {}
