// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
