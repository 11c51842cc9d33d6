/*
 * Builds a list of labelled stat lines from the enabled config toggles: FPS, coordinates, facing,
 * server address, ping and player count, optionally preceded by a title. It renders them as a
 * scaled, anchored panel. Entries are collected in a fixed order each frame, then measured to size
 * the panel and the optional backdrop. Each entry is then drawn piece by piece so brackets, label
 * and value take separate colours. The helper methods turn client state into display strings and
 * fall back to "-" or "Singleplayer" when there is no connection or server.
 */
package dev.synonia.bastonstweaks.client.hud;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;

/** HUD extras: title/FPS/position/facing/server IP/ping/players. Every line can be toggled;
 *  each line is a colored {@code [Key] value} pair so labels and values can differ. */
public final class InfoHud implements HudElement {

    /** A single stat line; rendered as colored {@code [} key {@code ]} value. */
    private record Entry(String label, String value) {}

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        BastonsConfig cfg = BastonsConfig.get();
        // Returning here when hidden is what makes mc.player non-null for the coordinate and
        // facing lines below.
        if (!cfg.infoHudEnabled || HudUtil.hidden(mc)) return;
        LocalPlayer player = mc.player;
        Font font = mc.font;

        List<Entry> entries = new ArrayList<>();
        if (cfg.infoShowFps) entries.add(new Entry("FPS", Integer.toString(mc.getFps())));
        if (cfg.infoShowCoords) {
            entries.add(new Entry("X", HudUtil.dec1(player.getX())));
            entries.add(new Entry("Y", HudUtil.dec1(player.getY())));
            entries.add(new Entry("Z", HudUtil.dec1(player.getZ())));
        }
        if (cfg.infoShowFacing) entries.add(new Entry("F", facing(player.getYRot())));
        if (cfg.infoShowIp) entries.add(new Entry("IP", serverIp(mc)));
        if (cfg.infoShowPing) entries.add(new Entry("Ping", ping(mc)));
        if (cfg.infoShowPlayers) entries.add(new Entry("Players", players(mc)));

        // A null or empty title is treated as no title, so it takes no line and adds no width.
        boolean hasTitle = cfg.infoTitle != null && !cfg.infoTitle.isEmpty();
        // With every toggle off and no title there is nothing to draw, and this avoids a zero-line
        // panel with a negative height.
        if (entries.isEmpty() && !hasTitle) return;

        // The title line is measured too, so the backdrop fits it.
        int maxWidth = hasTitle ? font.width(cfg.infoTitle) : 0;
        for (Entry e : entries) {
            // The width is measured on the whole assembled string, while drawing advances by the
            // widths of its pieces, so both depend on the font's widths adding up.
            maxWidth = Math.max(maxWidth, font.width("[" + e.label() + "] " + e.value()));
        }

        int lineHeight = font.lineHeight + 2;
        int lineCount = entries.size() + (hasTitle ? 1 : 0);
        // Each line gets a 2px gap and the last gap is dropped. For example, a title plus three
        // coordinate lines with a 9px font give 4 * 11 - 2 = 42.
        int panelH = lineCount * lineHeight - 2;
        float s = cfg.infoScale / 100f;
        // The scaled width and height are anchored, and pushScale then scales about (x, y), so the
        // visible panel's top-left lands exactly on the anchor origin.
        int x = HudAnchor.originX(cfg.infoAnchor, mc.getWindow().getGuiScaledWidth(),
                Math.round(maxWidth * s), cfg.infoOffsetX);
        int y = HudAnchor.originY(cfg.infoAnchor, mc.getWindow().getGuiScaledHeight(),
                Math.round(panelH * s), cfg.infoOffsetY);

        HudUtil.pushScale(g, x, y, s);
        if (cfg.hudBackground) HudUtil.backdrop(g, x, y, maxWidth, panelH);
        int titleColor = HudUtil.opaque(cfg.colorTitle);
        int keys = HudUtil.opaque(cfg.colorKeys);
        int textColor = HudUtil.opaque(cfg.colorText);
        int info = HudUtil.opaque(cfg.colorInfo);
        int cy = y;
        if (hasTitle) {
            g.text(font, cfg.infoTitle, x, cy, titleColor, true);
            cy += lineHeight;
        }
        for (Entry e : entries) {
            int cx = x;
            g.text(font, "[", cx, cy, keys, true);
            cx += font.width("[");
            g.text(font, e.label(), cx, cy, textColor, true);
            cx += font.width(e.label());
            g.text(font, "]", cx, cy, keys, true);
            // The width of " " is added so the value starts after the same space that was counted
            // when measuring.
            cx += font.width("]") + font.width(" ");
            g.text(font, e.value(), cx, cy, info, true);
            cy += lineHeight;
        }
        HudUtil.pop(g);
    }

    /** Yaw in quarter turns plus the signs of the look direction's X and Z axes
     *  (e.g. {@code "1,5 [X-, Z-]"}). */
    private static String facing(float yaw) {
        // Java's % keeps the sign of the dividend, so 360 is added and a second % applied to land
        // in [0, 360). For example, -90 gives -90 + 360 = 270, and 450 gives 90.
        float y = ((yaw % 360) + 360) % 360;
        double rad = Math.toRadians(y);
        // This is the horizontal look vector for that yaw. For example, at 135° lookX = -sin(135°)
        // ≈ -0.71 and lookZ = cos(135°) ≈ -0.71, giving "X-, Z-"; an exact zero counts as "+".
        double lookX = -Math.sin(rad);
        double lookZ = Math.cos(rad);
        String xa = lookX >= 0 ? "X+" : "X-";
        String za = lookZ >= 0 ? "Z+" : "Z-";
        // Dividing by 90 expresses the yaw in quarter turns with one decimal. For example, 135°
        // becomes "1,5" and 270° becomes "3,0".
        return HudUtil.dec1(y / 90f) + " [" + xa + ", " + za + "]";
    }

    /** Server address, or {@code "Singleplayer"} when there is no current server. */
    private static String serverIp(Minecraft mc) {
        ServerData server = mc.getCurrentServer();
        return server != null ? server.ip : "Singleplayer";
    }

    /** Raw round-trip latency to the server, e.g. {@code "47ms"}. */
    private static String ping(Minecraft mc) {
        ClientPacketListener c = mc.getConnection();
        // The "-" placeholder covers being outside a connected world, where there is no packet
        // listener to ask.
        if (c == null || mc.player == null) return "-";
        PlayerInfo info = c.getPlayerInfo(mc.player.getUUID());
        // The player's own tab-list entry may be missing, which also yields "-" rather than a
        // number.
        return info != null ? info.getLatency() + "ms" : "-";
    }

    /** Online player count (tab-list size), e.g. {@code "42"}. */
    private static String players(Minecraft mc) {
        ClientPacketListener c = mc.getConnection();
        // This counts the tab-list entries the client knows about, so it reflects what the server
        // sends rather than a server-side total.
        return c != null ? Integer.toString(c.getOnlinePlayers().size()) : "-";
    }
}
