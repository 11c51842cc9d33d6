// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;

public class ClientPacketListener {
    private final Minecraft minecraft;
    private final ServerData serverData;
    /** The tab list, by player id. */
    public final Map<UUID, PlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public ClientPacketListener(Minecraft minecraft, ServerData serverData) {
        this.minecraft = minecraft;
        this.serverData = serverData;
    }

    public ServerData getServerData() { return serverData; }
    public PlayerInfo getPlayerInfo(UUID id) { return playerInfoMap.get(id); }
    public Collection<PlayerInfo> getOnlinePlayers() { return playerInfoMap.values(); }

    /** Off the client thread the packet is handed over to it; there, the local player's death opens the death screen. */
    public void handlePlayerCombatKill(ClientboundPlayerCombatKillPacket packet) {
        if (!minecraft.isSameThread()) {
            minecraft.execute(() -> handlePlayerCombatKill(packet));
            return;
        }
        if (minecraft.player != null && packet.playerId() == minecraft.player.getId()) {
            minecraft.setScreen(new DeathScreen(packet.message(), false));
        }
    }
}
