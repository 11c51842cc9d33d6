package dev.synonia.bastonstweaks.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * LowFire: lowers the first-person fire overlay by {@code lowFireOffset} (0..100) hundredths of
 * half a unit, so 0 leaves it where vanilla draws it.
 */
@Mixin(ScreenEffectRenderer.class)
public class LowFireMixin {

    @Inject(method = "renderFire", at = @At("HEAD"))
    private static void bastonstweaks$lowerFire(PoseStack pose, MultiBufferSource buffers, TextureAtlasSprite sprite, CallbackInfo ci) {
        // Pushed here and popped at RETURN, so the caller gets the pose back as it was.
        pose.pushPose();
        pose.translate(0.0F, -BastonsConfig.get().lowFireOffset / 200.0F, 0.0F);
    }

    @Inject(method = "renderFire", at = @At("RETURN"))
    private static void bastonstweaks$restorePose(PoseStack pose, MultiBufferSource buffers, TextureAtlasSprite sprite, CallbackInfo ci) {
        pose.popPose();
    }
}
