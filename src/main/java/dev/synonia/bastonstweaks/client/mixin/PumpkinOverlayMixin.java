/*
 * Drops one texture from the GUI's full-screen texture overlays by cancelling
 * extractTextureOverlay at its start, when the option is on and the texture id matches.
 */
package dev.synonia.bastonstweaks.client.mixin;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Skips the carved-pumpkin camera overlay while Disable Pumpkin Overlay is on; other overlays still draw. */
@Mixin(Gui.class)
public class PumpkinOverlayMixin {

    @Unique
    private static final Identifier PUMPKIN_BLUR = Identifier.withDefaultNamespace("textures/misc/pumpkinblur.png");

    @Inject(method = "extractTextureOverlay", at = @At("HEAD"), cancellable = true)
    private void bastonstweaks$skipPumpkin(GuiGraphicsExtractor graphics, Identifier texture, float alpha, CallbackInfo ci) {
        // The texture is matched by id equality, so any other overlay, such as the powder snow
        // outline, still passes through.
        if (BastonsConfig.get().disablePumpkinOverlay && PUMPKIN_BLUR.equals(texture)) ci.cancel();
    }
}
