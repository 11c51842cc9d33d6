// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    /** Every message shown in chat, oldest first. */
    public final List<Component> messages = new ArrayList<>();

    public void addMessage(Component message) { messages.add(message); }
}
