// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.item.ItemStack;

/** Draws the armour a humanoid wears. */
public class HumanoidArmorLayer<S extends HumanoidRenderState> {
    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, S state, float yRot, float xRot) {
        for (ItemStack piece : new ItemStack[] {state.headEquipment, state.chestEquipment, state.legsEquipment, state.feetEquipment}) {
            // Submits every non-empty stack; the game draws only ones with armour models.
            if (!piece.isEmpty()) collector.submit("armor " + piece + " on " + state, pose);
        }
    }
}
