package dev.synonia.bastonstweaks.client.hud;

/** Maps an anchor cell + pixel offsets to a panel's top-left corner (pre-scale). Cells 0..8 in
 *  reading order: row 0 top, row 1 center, row 2 bottom. */
public final class HudAnchor {
    private HudAnchor() {}

    public static final String[] NAMES = {
            "Top Left", "Top Center", "Top Right",
            "Center Left", "Center", "Center Right",
            "Bottom Left", "Bottom Center", "Bottom Right"
    };

    public static int originX(int anchor, int screenW, int panelW, int offsetX) {
        // Clamping first sends out-of-range config values to the nearest end cell, so 12 draws at
        // Bottom Right and -1 at Top Left. Then % 3 picks the column and / 3 picks the row.
        return switch (clamp(anchor) % 3) {
            // Integer division rounds an odd leftover pixel toward the left.
            case 1 -> (screenW - panelW) / 2 + offsetX; // center: +x right
            // The offset is subtracted on right and bottom anchors, so a positive offset always
            // moves the panel inward from its edge.
            case 2 -> screenW - panelW - offsetX;       // right: -x left
            default -> offsetX;                         // left : +x right
        };
    }

    public static int originY(int anchor, int screenH, int panelH, int offsetY) {
        return switch (clamp(anchor) / 3) {
            case 1 -> (screenH - panelH) / 2 + offsetY; // center: +y down
            case 2 -> screenH - panelH - offsetY;       // bottom: -y up
            default -> offsetY;                         // top   : +y down
        };
    }

    private static int clamp(int anchor) {
        return Math.min(8, Math.max(0, anchor));
    }
}
