/*
 * Drives the settings screens with simulated keys, clicks, drags and typing, then reads the shared
 * config to see what each control changed. Every test begins with Right Shift and a tick, which
 * open the main menu; the submenus, the colour picker and Escape-to-save are reached from there.
 */
package dev.synonia.bastonstweaks;

import static dev.synonia.bastonstweaks.TestClient.click;
import static dev.synonia.bastonstweaks.TestClient.drag;
import static dev.synonia.bastonstweaks.TestClient.key;
import static dev.synonia.bastonstweaks.TestClient.line;
import static dev.synonia.bastonstweaks.TestClient.mc;
import static dev.synonia.bastonstweaks.TestClient.type;
import static dev.synonia.bastonstweaks.TestClient.widget;
import static dev.synonia.bastonstweaks.TestClient.widgets;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;
import dev.synonia.bastonstweaks.client.gui.BastonsConfigScreen;
import dev.synonia.bastonstweaks.client.gui.ColorPickerScreen;
import dev.synonia.bastonstweaks.client.gui.ColorSlider;
import dev.synonia.bastonstweaks.client.gui.IntSlider;
import dev.synonia.bastonstweaks.client.gui.Swatch;

import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SettingsScreenTest {
    private BastonsConfig cfg;

    @BeforeEach
    void openSettings() throws Exception {
        TestClient.start();
        cfg = BastonsConfig.get();
        // The key press is acted on at the tick, not when it is pressed.
        key(GLFW.GLFW_KEY_RIGHT_SHIFT);
        mc.tick();
    }

    /** Clicks at a fraction of the slider's track. */
    private static void slide(AbstractWidget slider, double fraction) {
        // Vanilla sliders map the click across the width less 4 px at each end, so fraction 0
        // lands 4 px from the left edge and 1 lands 4 px from the right; y + 10 is the middle of a
        // 20-high slider.
        click(slider.getX() + 4 + fraction * (slider.getWidth() - 8), slider.getY() + 10);
    }

    @Test
    void rightShiftOpensTheSettingsOncePerTickAndNeverOverAnotherScreen() {
        assertInstanceOf(BastonsConfigScreen.class, mc.screen);
        Screen chat = new Screen(Component.literal("Chat")) {};
        mc.setScreen(chat);
        // While another screen is open, the key does nothing.
        key(GLFW.GLFW_KEY_RIGHT_SHIFT);
        mc.tick();
        assertSame(chat, mc.screen);
        mc.setScreen(null);
        key(GLFW.GLFW_KEY_RIGHT_SHIFT);
        // Two presses before one tick open only one screen; after it is closed, the next tick does
        // not open it again.
        key(GLFW.GLFW_KEY_RIGHT_SHIFT);
        mc.tick();
        mc.setScreen(null);
        mc.tick();
        assertNull(mc.screen);
    }

    @Test
    void categoriesOpenSubmenusWhoseControlsChangeTheConfigAndEscapeSavesIt() throws Exception {
        assertEquals(List.of("General", "Info HUD", "Armor HUD", "Potion HUD", "Colours", "Hands", "Done"),
                widgets(Button.class).stream().map(b -> b.getMessage().getString()).toList());
        Button hands = widget(Button.class, "Hands");
        assertEquals(List.of(217, 128, 158), List.of(hands.getX(), hands.getY(), hands.getWidth()));

        click(widget(Button.class, "General"));
        // Twelve rows: two columns of six, 150 wide, 16 apart.
        CycleButton<?> sharpness = widget(CycleButton.class, "Show Sharpness Damage");
        assertEquals(List.of(221, 53), List.of(sharpness.getX(), sharpness.getY()));
        click(widget(CycleButton.class, "Hide Vanilla Potion HUD"));
        // This toggle starts on, so one click turns it off.
        assertFalse(cfg.hideVanillaEffects);
        IntSlider scale = widget(IntSlider.class, "Scoreboard Scale");
        // Dragging to the slider's right end sets its maximum, 200.
        drag(scale.getX() + 10, scale.getY() + 10, scale.getX() + scale.getWidth(), scale.getY() + 10);
        assertEquals(200, cfg.scoreboardScale);

        click(widget(Button.class, "< Back"));
        click(widget(Button.class, "Info HUD"));
        click(widget(CycleButton.class, "Position"));
        assertEquals("Position: Top Center", widget(CycleButton.class, "Position").getMessage().getString());
        // One click cycles Position from anchor 0 to 1, "Top Center".
        assertEquals(1, cfg.infoAnchor);
        click(widget(EditBox.class, "Title"));
        type("!".repeat(60));
        // The 16-character default title plus 48 of the 60 typed characters makes 64, the box's
        // limit.
        assertEquals("Synonia's Tweaks" + "!".repeat(48), cfg.infoTitle);

        // Escape closes the menu and saves; a fresh BastonsConfig that loads the file must read
        // back the same values.
        key(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.screen);
        BastonsConfig restarted = new BastonsConfig();
        restarted.load();
        assertEquals(List.of(false, 200, 1, cfg.infoTitle), List.of(restarted.hideVanillaEffects,
                restarted.scoreboardScale, restarted.infoAnchor, restarted.infoTitle));
    }

    @Test
    void handSlidersSetTheirOwnHandsValues() {
        click(widget(Button.class, "Hands"));
        List<IntSlider> sliders = widgets(IntSlider.class);
        // Eight sliders in all: the first four set the main hand's X, Y, Z and Size, and the last
        // four set the off hand's.
        assertEquals(8, sliders.size());
        slide(sliders.get(0), 1.0);
        slide(sliders.get(3), 0.0);
        // A quarter of the way along -100..100 gives -100 + 0.25 × 200 = -50 for the off hand's Y.
        slide(sliders.get(5), 0.25);
        slide(sliders.get(7), 1.0);
        // The ends of the Size slider give 10 and 300, so it runs from 10 to 300.
        assertEquals(List.of(100, 0, 0, 10), List.of(cfg.handMainX, cfg.handMainY, cfg.handMainZ, cfg.handMainScale));
        assertEquals(List.of(0, -50, 0, 300), List.of(cfg.handOffX, cfg.handOffY, cfg.handOffZ, cfg.handOffScale));
    }

    @Test
    void colourSlidersSwatchAndPickerEditOneColour() {
        click(widget(Button.class, "Colours"));
        slide(widget(ColorSlider.class, "R "), 0.0);
        // Setting red to 0 turns the default 0xFFD700 into 0x00D700 at once, with no Done needed.
        assertEquals(0x00D700, cfg.colorTitle);
        Swatch swatch = widgets(Swatch.class).get(0);
        // The swatch fills 18x18 at its own position with the new colour.
        assertNotNull(line(mc.renderFrame(), "fill 18x18 at " + swatch.getX() + ".0," + swatch.getY() + ".0 scale 1.00 color FF00D700"));

        click(swatch);
        assertInstanceOf(ColorPickerScreen.class, mc.screen);
        click(widget(EditBox.class, "Hex"));
        // Seven backspaces clear the box, which holds at most seven characters.
        for (int i = 0; i < 7; i++) key(GLFW.GLFW_KEY_BACKSPACE);
        type("#123456");
        // Typing the full hex moves the sliders: 0x34 = 52 for green.
        assertEquals("G 52", widget(ColorSlider.class, "G ").getMessage().getString());
        slide(widget(ColorSlider.class, "B "), 1.0);
        // Blue at full makes 0x1234FF, and Done hands it to the config.
        click(widget(Button.class, "Done"));
        assertInstanceOf(BastonsConfigScreen.class, mc.screen);
        assertEquals(0x1234FF, cfg.colorTitle);
        // The settings screen rebuilt its sliders from the config, so red now reads 0x12 = 18.
        assertEquals("R 18", widget(ColorSlider.class, "R ").getMessage().getString());

        click(widgets(Swatch.class).get(0));
        slide(widget(ColorSlider.class, "R "), 1.0);
        // Cancel drops the red change, so the saved colour stays 0x1234FF.
        click(widget(Button.class, "Cancel"));
        assertInstanceOf(BastonsConfigScreen.class, mc.screen);
        assertEquals(0x1234FF, cfg.colorTitle);
    }
}
