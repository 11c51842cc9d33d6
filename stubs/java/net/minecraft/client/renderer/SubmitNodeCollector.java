// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

/** Takes what a renderer submits for the frame: what it is and the pose it is drawn with. */
public interface SubmitNodeCollector {
    void submit(String what, PoseStack pose);
}
