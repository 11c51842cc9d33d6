package dev.synonia.bastonstweaks.client.gui;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import java.util.function.IntConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Edits one colour: a preview swatch, R / G / B sliders and a hex box that move together. Done
 * hands the colour to set and returns to the parent; Cancel and Escape return without it.
 */
public final class ColorPickerScreen extends Screen {

    private final Screen parent;
    private final IntConsumer set;
    private int rgb;

    public ColorPickerScreen(Screen parent, String name, int rgb, IntConsumer set) {
        super(Component.literal("Colour: " + name));
        this.parent = parent;
        this.rgb = rgb & 0xFFFFFF;
        this.set = set;
    }

    @Override
    protected void init() {
        Font font = Minecraft.getInstance().font;
        int x = width / 2 - 100;
        int titleW = font.width(getTitle());
        addRenderableWidget(new StringWidget((width - titleW) / 2, 16, titleW, font.lineHeight, getTitle(), font));
        // No action, so the preview is inactive and only follows rgb.
        addRenderableWidget(new Swatch(x, 40, 200, 20, () -> rgb, null));

        EditBox hex = new EditBox(font, x, 136, 200, 18, Component.literal("Hex"));
        ColorSlider red = channel(x, 64, "R ", 16, hex);
        ColorSlider green = channel(x, 88, "G ", 8, hex);
        ColorSlider blue = channel(x, 112, "B ", 0, hex);
        hex.setMaxLength(7);
        hex.setValue(BastonsConfig.hex(rgb));
        // Six hex digits, with or without '#', set the colour and move the sliders; anything
        // else is left until it is complete.
        hex.setResponder(text -> {
            String digits = text.startsWith("#") ? text.substring(1) : text;
            if (digits.length() != 6) return;
            try {
                rgb = Integer.parseInt(digits, 16);
            } catch (NumberFormatException e) {
                return;
            }
            red.setChannelValue((rgb >> 16) & 0xFF);
            green.setChannelValue((rgb >> 8) & 0xFF);
            blue.setChannelValue(rgb & 0xFF);
        });
        addRenderableWidget(hex);

        addRenderableWidget(Button.builder(Component.literal("Done"), b -> {
            set.accept(rgb);
            onClose();
        }).bounds(x, height - 28, 98, 20).build());
        addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> onClose())
                .bounds(x + 102, height - 28, 98, 20).build());
    }

    /** A slider for the 8 bits of rgb at shift; moving it rewrites the hex box. */
    private ColorSlider channel(int x, int y, String prefix, int shift, EditBox hex) {
        return addRenderableWidget(new ColorSlider(x, y, 200, 20, prefix, (rgb >> shift) & 0xFF, ch -> {
            rgb = (rgb & ~(0xFF << shift)) | (ch << shift);
            hex.setValue(BastonsConfig.hex(rgb));
        }));
    }

    @Override
    public void onClose() {
        // Back to the settings screen, which rebuilds its sliders from the config.
        Minecraft.getInstance().setScreen(parent);
    }
}
