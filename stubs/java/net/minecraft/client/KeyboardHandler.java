// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client;

import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    /** A key event from the window: the open screen gets it first, then F1 / F3 and the key mappings. */
    public void keyPress(long window, int action, KeyEvent event) {
        if (action != GLFW.GLFW_PRESS) return;
        if (minecraft.screen != null && minecraft.screen.keyPressed(event)) return;
        if (event.key() == GLFW.GLFW_KEY_F1) minecraft.options.hideGui = !minecraft.options.hideGui;
        if (event.key() == GLFW.GLFW_KEY_F3) minecraft.getDebugOverlay().toggleOverlay();
        KeyMapping.click(event.key());
    }

    public void charTyped(long window, CharacterEvent event) {
        if (minecraft.screen != null) minecraft.screen.charTyped(event);
    }
}
