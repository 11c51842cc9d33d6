// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends LivingEntity {
    protected AbstractClientPlayer(Level level) { super(level); }
}
