// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui;

public enum TextAlignment {
    LEFT, CENTER, RIGHT;

    public int calculateLeft(int anchorX, int width) {
        return switch (this) {
            case LEFT -> anchorX;
            case CENTER -> anchorX - width / 2;
            case RIGHT -> anchorX - width;
        };
    }
}
