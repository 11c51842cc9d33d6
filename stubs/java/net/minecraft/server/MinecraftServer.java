// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.server;

/** The integrated server; the stand-in's world lives on the client, so loading it is a no-op here. */
public class MinecraftServer {
    public void loadLevel() {}
}
