/*
 * Shifts and scales the held item in each first-person hand, using that hand's own values from the
 * config. The config is read on every call, so a slider change shows on the next frame. The
 * translate comes before the scale, so the offset is not multiplied by Size, while vanilla's later
 * hand transforms are.
 */
package dev.synonia.bastonstweaks.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands: moves each hand's held item by its own X / Y / Z (value / 100 units) and scales it by
 * its Size (value / 100), right after vanilla pushes the pose, so the pop undoes both.
 */
@Mixin(ItemInHandRenderer.class)
public class HandPositionMixin {

    /**
     * Shift AFTER runs this once pushPose has returned, so both transforms go onto the freshly
     * pushed pose rather than the one the caller keeps.
     */
    @Inject(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;pushPose()V", shift = At.Shift.AFTER))
    private void bastonstweaks$moveHand(AbstractClientPlayer player, float frameInterp, float xRot, InteractionHand hand, float attack,
                                        ItemStack stack, float inverseArmHeight, PoseStack pose, SubmitNodeCollector collector, int light,
                                        CallbackInfo ci) {
        BastonsConfig cfg = BastonsConfig.get();
        // Any hand that is not MAIN_HAND reads the off-hand fields.
        boolean main = hand == InteractionHand.MAIN_HAND;
        // Worked example: main X 50, Y -10 and Size 200 move vanilla's 0.56, -0.52, -0.72 to 0.5 +
        // 2 × 0.56 = 1.62, -0.1 + 2 × -0.52 = -1.14 and 2 × -0.72 = -1.44.
        pose.translate((main ? cfg.handMainX : cfg.handOffX) / 100.0F, (main ? cfg.handMainY : cfg.handOffY) / 100.0F,
                (main ? cfg.handMainZ : cfg.handOffZ) / 100.0F);
        // Size 100 gives 1.0, vanilla's size; the same factor goes on all three axes, so the item
        // keeps its proportions.
        float scale = (main ? cfg.handMainScale : cfg.handOffScale) / 100.0F;
        pose.scale(scale, scale, scale);
    }
}
