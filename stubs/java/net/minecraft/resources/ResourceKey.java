// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {
    public static <T> ResourceKey<T> create(String path) { return new ResourceKey<>(Identifier.withDefaultNamespace(path)); }
}
