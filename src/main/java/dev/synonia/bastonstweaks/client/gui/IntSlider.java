package dev.synonia.bastonstweaks.client.gui;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

/**
 * Slider for an int in [min, max]; shows "label: value" as you drag and reports the int to set.
 */
public class IntSlider extends AbstractSliderButton {

    private final String label;
    private final int min;
    private final int max;
    private final IntConsumer set;

    public IntSlider(int x, int y, int w, int h, String label, int min, int max, int value, IntConsumer set) {
        // The slider stores a 0-1 fraction of the range; callers pass a value inside [min, max].
        super(x, y, w, h, Component.empty(), (value - min) / (double) (max - min));
        this.label = label;
        this.min = min;
        this.max = max;
        this.set = set;
        updateMessage();
    }

    private int current() {
        // Rounding maps the fraction back to the int it came from.
        return min + (int) Math.round(this.value * (max - min));
    }

    @Override
    protected void updateMessage() {
        setMessage(Component.literal(label + ": " + current()));
    }

    @Override
    protected void applyValue() {
        set.accept(current());
    }
}
