// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

/** The overlays drawn over the first-person view. */
public class ScreenEffectRenderer {
    private static final TextureAtlasSprite FIRE = new TextureAtlasSprite(Identifier.withDefaultNamespace("block/fire_1"));
    private final Minecraft minecraft;

    public ScreenEffectRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Only the fire overlay is drawn here; the game also draws the in-wall and underwater
     * overlays.
     */
    public void renderScreenEffect(PoseStack pose, MultiBufferSource buffers) {
        if (minecraft.player.isOnFire()) renderFire(pose, buffers, FIRE);
    }

    private static void renderFire(PoseStack pose, MultiBufferSource buffers, TextureAtlasSprite sprite) {
        pose.pushPose();
        pose.translate(0.0F, -0.3F, 0.0F);
        buffers.submit("fire " + sprite, pose);
        pose.popPose();
    }
}
