// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/** Shows "name: value"; a click moves to the next value and reports it. */
public class CycleButton<T> extends AbstractWidget {
    private final Component name;
    private final Function<T, Component> valueText;
    private final List<T> values;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, int width, int height, Component name, Builder<T> builder, OnValueChange<T> onValueChange) {
        super(x, y, width, height, name);
        this.name = name;
        this.valueText = builder.valueText;
        this.values = builder.values;
        this.onValueChange = onValueChange;
        this.index = Math.max(0, values.indexOf(builder.initial));
        updateMessage();
    }

    public static Builder<Boolean> onOffBuilder(boolean initial) {
        return new Builder<Boolean>(on -> Component.translatable(on ? "options.on" : "options.off"), initial).withValues(true, false);
    }

    public static <T> Builder<T> builder(Function<T, Component> valueText, T initial) { return new Builder<>(valueText, initial); }

    public T getValue() { return values.get(index); }

    /**
     * This always steps forward, wrapping from the last value to the first; the game's CycleButton
     * steps back when Shift is held.
     */
    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        index = (index + 1) % values.size();
        updateMessage();
        onValueChange.onValueChange(this, getValue());
    }

    private void updateMessage() { setMessage(name.copy().append(": ").append(valueText.apply(getValue()))); }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueText;
        private final T initial;
        private List<T> values;

        public Builder(Function<T, Component> valueText, T initial) {
            this.valueText = valueText;
            this.initial = initial;
        }

        @SafeVarargs
        public final Builder<T> withValues(T... values) {
            this.values = List.of(values);
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, this, onValueChange);
        }
    }
}
