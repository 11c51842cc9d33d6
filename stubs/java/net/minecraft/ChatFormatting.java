// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft;

public enum ChatFormatting {
    BLUE(0x5555FF), GRAY(0xAAAAAA), RED(0xFF5555);

    private final int color;

    ChatFormatting(int color) { this.color = color; }

    public Integer getColor() { return color; }
}
