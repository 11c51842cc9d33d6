// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public record PlainTextContents(String text) implements ComponentContents {}
