// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    private boolean show;

    public boolean showDebugScreen() { return show; }
    public void toggleOverlay() { show = !show; }
}
