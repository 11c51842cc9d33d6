package dev.synonia.bastonstweaks.client.mixin;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;
import dev.synonia.bastonstweaks.client.death.DeathInfo;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerCombatKillPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Sends the player their own death coordinates as a red chat message when they die.
 * <p>
 * Hooks {@link ClientPacketListener#handlePlayerCombatKill} at {@code HEAD}. Fires only when the
 * killed player is the local player, so the position is the spot we died.
 * <p>
 * Coordinates / dimension are postfixed with the local wall-clock time and date (Y-M-D).
 */
@Mixin(ClientPacketListener.class)
public class DeathMessageMixin {

    private static final DateTimeFormatter TIME_FMT = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter DATE_FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Inject(method = "handlePlayerCombatKill", at = @At("HEAD"))
    private void bastonstweaks$deathMessage(ClientboundPlayerCombatKillPacket packet, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        // Only act on the client (render) thread, where the client player and level may be touched.
        if (!mc.isSameThread()) return;

        LocalPlayer player = mc.player;
        // The kill packet can name any player id, and mc.player is null outside a world, so only
        // the local player's own death gets past here.
        if (player == null || packet.playerId() != player.getId()) return;

        // Block position is floored, so x = -0.5 is reported as -1.
        BlockPos pos = player.blockPosition();
        // The namespace is dropped and underscores become spaces, e.g. "the_nether" becomes "the
        // nether".
        String dimension = player.level().dimension().identifier().getPath().replace('_', ' ');

        // Always remember the death location, even if the chat message is disabled.
        DeathInfo.capture(pos.getX(), pos.getY(), pos.getZ(), dimension);

        // This check comes after capture so the death screen line still has data when chat output
        // is off.
        if (!BastonsConfig.get().deathCoordsEnabled) return;

        // One now() call feeds both time and date, so a death at midnight cannot show one day's
        // time with the next day's date.
        LocalDateTime now = LocalDateTime.now();
        String message = "You died at " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()
                + " in " + dimension + " at " + now.format(TIME_FMT) + " on " + now.format(DATE_FMT);

        player.sendSystemMessage(Component.literal(message).withStyle(ChatFormatting.RED));
    }
}
