// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer.state;

public class LightmapRenderState {
    public float brightness;
}
