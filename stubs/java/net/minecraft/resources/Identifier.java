// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * Unchecked here; the game throws on invalid namespace or path characters.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    public String getPath() { return path; }
    public Identifier withPrefix(String prefix) { return new Identifier(namespace, prefix + path); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
