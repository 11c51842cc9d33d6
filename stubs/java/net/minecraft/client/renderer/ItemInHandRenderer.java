// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Draws each hand's held item in first person. */
public class ItemInHandRenderer {
    public void renderHandsWithItems(float frameInterp, PoseStack pose, SubmitNodeCollector collector, LocalPlayer player, int light) {
        for (InteractionHand hand : InteractionHand.values()) {
            renderArmWithItem(player, frameInterp, 0.0F, hand, 0.0F, player.getItemInHand(hand), 0.0F, pose, collector, light);
        }
    }

    private void renderArmWithItem(AbstractClientPlayer player, float frameInterp, float xRot, InteractionHand hand, float attack,
                                   ItemStack stack, float inverseArmHeight, PoseStack pose, SubmitNodeCollector collector, int light) {
        // This ignores swing, equip and pitch, and draws nothing for an empty hand; the game
        // animates the item with them and can draw the bare arm.
        pose.pushPose();
        if (!stack.isEmpty()) {
            float side = hand == InteractionHand.MAIN_HAND ? 1.0F : -1.0F;
            pose.translate(side * 0.56F, -0.52F, -0.72F);
            collector.submit("hand " + hand + " " + stack, pose);
        }
        pose.popPose();
    }
}
