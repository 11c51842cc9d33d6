// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.multiplayer;

import java.util.UUID;

/** A tab-list entry. */
public class PlayerInfo {
    private final int latency;

    public PlayerInfo(UUID profileId, int latency) {
        this.latency = latency;
    }

    public int getLatency() { return latency; }
}
