// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client;

import net.minecraft.client.input.MouseButtonEvent;

import org.lwjgl.glfw.GLFW;

/** Mouse events from the window; positions are in GUI-scaled pixels in the stand-in. */
public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos, ypos;
    private boolean pressed;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public double xpos() { return xpos; }
    public double ypos() { return ypos; }

    public void onMove(long window, double x, double y) {
        double dx = x - xpos, dy = y - ypos;
        xpos = x;
        ypos = y;
        if (pressed && minecraft.screen != null) minecraft.screen.mouseDragged(new MouseButtonEvent(x, y, 0), dx, dy);
    }

    public void onButton(long window, int button, int action) {
        pressed = action == GLFW.GLFW_PRESS;
        if (pressed && minecraft.screen != null) minecraft.screen.mouseClicked(new MouseButtonEvent(xpos, ypos, button), false);
    }
}
