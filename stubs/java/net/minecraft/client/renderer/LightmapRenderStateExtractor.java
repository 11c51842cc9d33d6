// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.state.LightmapRenderState;

public class LightmapRenderStateExtractor {
    private final Minecraft minecraft;

    public LightmapRenderStateExtractor(Minecraft minecraft) { this.minecraft = minecraft; }

    public void extract(LightmapRenderState renderState, float partialTick) {
        renderState.brightness = minecraft.options.gamma().get().floatValue();
    }
}
