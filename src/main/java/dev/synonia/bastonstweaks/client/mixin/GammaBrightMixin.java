package dev.synonia.bastonstweaks.client.mixin;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import net.minecraft.client.renderer.LightmapRenderStateExtractor;
import net.minecraft.client.renderer.state.LightmapRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gamma Bright: past vanilla's maximum of 1.0, the brightness grows by 0.15 per step, so 100
 * gives 16. Only the extracted render state changes; the gamma option keeps its value.
 */
@Mixin(LightmapRenderStateExtractor.class)
public class GammaBrightMixin {

    @Inject(method = "extract", at = @At("TAIL"))
    private void bastonstweaks$brighten(LightmapRenderState renderState, float partialTick, CallbackInfo ci) {
        int bright = BastonsConfig.get().gammaBright;
        // 0 keeps the vanilla brightness.
        if (bright > 0) renderState.brightness = 1.0F + bright * 0.15F;
    }
}
