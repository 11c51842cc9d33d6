/*
 * Cancels the humanoid armour layer for player models when the matching hide option is on. Each
 * call compares the render state's entity id with the local player's id, then picks the own or the
 * others' setting.
 */
package dev.synonia.bastonstweaks.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hide Own / Others' Equipment: skips the armour layer of the local player's model, or of other
 * players' models. Mobs are not avatars, so their armour always draws.
 */
@Mixin(HumanoidArmorLayer.class)
public class HideEquipmentMixin {

    @Inject(method = "submit", at = @At("HEAD"), cancellable = true)
    private void bastonstweaks$hideEquipment(PoseStack pose, SubmitNodeCollector collector, int light, HumanoidRenderState state,
                                             float yRot, float xRot, CallbackInfo ci) {
        // States that are not avatar states return here, so their armour layer draws as usual.
        if (!(state instanceof AvatarRenderState avatar)) return;
        BastonsConfig cfg = BastonsConfig.get();
        Minecraft mc = Minecraft.getInstance();
        // With no local player, every avatar counts as another player.
        boolean own = mc.player != null && avatar.id == mc.player.getId();
        // Cancelling at HEAD skips the whole layer for this model, so none of its armour pieces
        // are submitted.
        if (own ? cfg.hideOwnArmor : cfg.hideOtherArmor) ci.cancel();
    }
}
