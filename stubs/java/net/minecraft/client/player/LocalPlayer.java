// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(Level level) { super(level); }

    public void sendSystemMessage(Component message) { Minecraft.getInstance().gui.getChat().addMessage(message); }
}
