// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int x, y, width, height;
    private Component message;
    private boolean hovered, focused;
    public boolean active = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    public void setFocused(boolean focused) { this.focused = focused; }
    public boolean isHoveredOrFocused() { return hovered || focused; }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // The game's widget also has to be visible to count as under the mouse; this stub has no
        // visibility flag.
        return active && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public final void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        hovered = isMouseOver(mouseX, mouseY);
        extractWidgetRenderState(graphics, mouseX, mouseY, delta);
    }

    /** Draws the widget's message at its corner; widgets that look otherwise override this. */
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The game leaves this method abstract; this stub draws the message as text at the
        // top-left corner, grey when inactive.
        graphics.text(Minecraft.getInstance().font, getMessage(), x, y, active ? -1 : 0xFFA0A0A0, true);
    }

    protected void updateWidgetNarration(NarrationElementOutput output) {}

    public void onClick(MouseButtonEvent event, boolean doubleClick) {}
    protected void onDrag(MouseButtonEvent event, double dx, double dy) {}
    public void mouseDragged(MouseButtonEvent event, double dx, double dy) { onDrag(event, dx, dy); }
    public boolean keyPressed(KeyEvent event) { return false; }
    public boolean charTyped(CharacterEvent event) { return false; }
}
