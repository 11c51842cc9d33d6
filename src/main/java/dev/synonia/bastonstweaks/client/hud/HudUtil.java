package dev.synonia.bastonstweaks.client.hud;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Shared plumbing for the anchored HUD panels. */
public final class HudUtil {
    /** Padding of the backdrop around a panel's visible content. */
    public static final int PAD = 2;
    /** Translucent black backdrop used behind panels when the option is on. */
    public static final int BACKDROP = 0x90000000;
    private HudUtil() {}

    /** True when the panel should not render this frame. */
    public static boolean hidden(Minecraft mc) {
        // Panels call mc.player right after this check and rely on it returning true when there is
        // no player.
        return mc.player == null || mc.options.hideGui || mc.getDebugOverlay().showDebugScreen();
    }

    /** Configured colors are RGB-only; force full opacity for drawing text. */
    public static int opaque(int rgb) {
        // Any alpha bits in the config value are dropped, so 0x123456 becomes 0xFF123456.
        return 0xFF000000 | (rgb & 0x00FFFFFF);
    }

    /** One-decimal number with a comma separator, in the European style ("12,3"). */
    public static String dec1(double v) {
        // Locale.US fixes the decimal point as '.' before it is replaced, so the result does not
        // depend on the default locale. For example, 12.345 gives "12,3".
        return String.format(Locale.US, "%.1f", v).replace('.', ',');
    }

    /** Draws the standard translucent backdrop behind a panel whose visible content starts at
     *  ({@code x},{@code y}) with the given width/height. */
    public static void backdrop(GuiGraphicsExtractor g, int x, int y, int width, int height) {
        // The PAD of 2px is added on every side. This runs inside the scale transform, so the
        // padding scales with the panel.
        g.fill(x - PAD, y - PAD, x + width + PAD, y + height + PAD, BACKDROP);
    }

    /** Pushes a scale transform about (px,py); balance with {@link #pop}. */
    public static void pushScale(GuiGraphicsExtractor g, int px, int py, float scale) {
        // The steps are: move to the pivot, scale, then move back. This scales about (px, py), so
        // a point d pixels from the pivot ends up d * scale away. Every push needs a pop, or the
        // transform carries over into later HUD drawing.
        g.pose().pushMatrix();
        g.pose().translate(px, py);
        g.pose().scale(scale);
        g.pose().translate(-px, -py);
    }

    public static void pop(GuiGraphicsExtractor g) {
        g.pose().popMatrix();
    }
}
