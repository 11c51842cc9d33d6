// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.network.chat;

public interface ComponentContents {
    /** The readable text of these contents alone. */
    String text();
}
