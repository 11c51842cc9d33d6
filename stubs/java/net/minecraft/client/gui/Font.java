// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Every stand-in glyph is 6 pixels wide. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) { return 6 * text.length(); }
    public int width(Component text) { return width(text.getString()); }
}
