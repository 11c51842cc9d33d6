// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public record MobEffect(String descriptionId) {
    public Component getDisplayName() { return Component.translatable(descriptionId); }
}
