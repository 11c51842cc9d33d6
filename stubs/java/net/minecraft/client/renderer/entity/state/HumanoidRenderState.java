// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.item.ItemStack;

/** A humanoid mob's state for one frame. */
public class HumanoidRenderState {
    public ItemStack headEquipment = ItemStack.EMPTY;
    public ItemStack chestEquipment = ItemStack.EMPTY;
    public ItemStack legsEquipment = ItemStack.EMPTY;
    public ItemStack feetEquipment = ItemStack.EMPTY;

    @Override
    public String toString() { return "mob"; }
}
