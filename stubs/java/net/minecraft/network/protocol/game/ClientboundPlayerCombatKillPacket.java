// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;

public record ClientboundPlayerCombatKillPacket(int playerId, Component message) {}
