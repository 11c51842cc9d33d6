// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

/** Takes the quads drawn straight to the screen: what they are and the pose they are drawn with. */
public interface MultiBufferSource {
    void submit(String what, PoseStack pose);
}
