/*
 * Draws a clickable colour preview square that reads its colour through a supplier every frame, so
 * it follows the value as other widgets change it. Rendering draws a one-pixel border, white when
 * hovered or focused and black otherwise, then fills the inside with the supplied colour made
 * opaque. A null action leaves the swatch inactive, and clicks then do nothing.
 */
package dev.synonia.bastonstweaks.client.gui;

import java.util.function.IntSupplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** A solid colour square; click to run its action. */
public class Swatch extends AbstractWidget {

    private final IntSupplier rgb;
    private final Runnable onPress;

    public Swatch(int x, int y, int w, int h, IntSupplier rgb, Runnable onPress) {
        super(x, y, w, h, Component.literal("Colour"));
        this.rgb = rgb;
        this.onPress = onPress;
        this.active = onPress != null;
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        if (onPress != null) onPress.run();
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float delta) {
        int x = getX(), y = getY();
        int border = isHoveredOrFocused() ? 0xFFFFFFFF : 0xFF000000;
        g.fill(x - 1, y - 1, x + getWidth() + 1, y + getHeight() + 1, border);
        // Keeps the low 24 bits and forces alpha to 0xFF, so 0x12336699 draws as 0xFF336699.
        g.fill(x, y, x + getWidth(), y + getHeight(), 0xFF000000 | (rgb.getAsInt() & 0xFFFFFF));
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
    }
}
