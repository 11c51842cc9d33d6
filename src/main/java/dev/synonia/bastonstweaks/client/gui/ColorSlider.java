package dev.synonia.bastonstweaks.client.gui;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * Slider for one 0-255 colour channel; updates its own label as you drag, so the
 * value stays visible. Reports the 0-255 value to onChange.
 */
public class ColorSlider extends AbstractSliderButton {

    private final String prefix;
    private final IntConsumer onChange;

    public ColorSlider(int x, int y, int w, int h, String prefix, int value, IntConsumer onChange) {
        // The slider stores a 0-1 fraction. Unlike setChannelValue, the constructor does not
        // clamp, so callers must pass 0-255.
        super(x, y, w, h, Component.empty(), value / 255.0);
        this.prefix = prefix;
        this.onChange = onChange;
        updateMessage();
    }

    private int current() {
        // Rounding maps the fraction back exactly: 128 becomes 0.50196 and returns as 128.
        return (int) Math.round(this.value * 255.0);
    }

    /** Set the channel value from outside, clamped to 0-255; refreshes the label. */
    public void setChannelValue(int v) {
        // Moves the handle without calling applyValue, so onChange is not fired.
        this.value = Math.max(0, Math.min(255, v)) / 255.0;
        updateMessage();
    }

    @Override
    protected void updateMessage() {
        setMessage(Component.literal(prefix + current()));
    }

    @Override
    protected void applyValue() {
        onChange.accept(current());
    }
}
