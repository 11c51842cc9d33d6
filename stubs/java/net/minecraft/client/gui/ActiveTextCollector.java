// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public interface ActiveTextCollector {
    void accept(TextAlignment alignment, int anchorX, int y, Component text);
}
