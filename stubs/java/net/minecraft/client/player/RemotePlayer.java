// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.player;

import net.minecraft.world.level.Level;

/** Another player, as the client sees them. */
public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(Level level) { super(level); }
}
