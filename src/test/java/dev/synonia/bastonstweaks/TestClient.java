package dev.synonia.bastonstweaks;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.world.level.Level;

import org.lwjgl.glfw.GLFW;

/** The stand-in client, started once per JVM through fabric.mod.json, driven as a user drives it. */
final class TestClient {
    static Minecraft mc;

    /** The client in a new singleplayer world, no screen open, the default settings in force. */
    static void start() throws IOException, ReflectiveOperationException {
        if (mc == null) {
            // A first run: no config file yet.
            Path config = FabricLoader.getInstance().getConfigDir();
            if (Files.exists(config)) try (Stream<Path> files = Files.walk(config)) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
            mc = new Minecraft();
        }
        mc.setScreen(null);
        mc.options.hideGui = false;
        if (mc.getDebugOverlay().showDebugScreen()) mc.getDebugOverlay().toggleOverlay();
        mc.joinWorld(Level.OVERWORLD, null);
        BastonsConfig defaults = new BastonsConfig();
        for (Field f : BastonsConfig.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) f.set(BastonsConfig.get(), f.get(defaults));
        }
    }

    static void key(int key) { mc.keyboardHandler.keyPress(0, GLFW.GLFW_PRESS, new KeyEvent(key, 0, 0)); }

    static void type(String text) { text.codePoints().forEach(c -> mc.keyboardHandler.charTyped(0, new CharacterEvent(c, 0))); }

    /** Presses at (x0, y0), moves to (x1, y1) and lets go. */
    static void drag(double x0, double y0, double x1, double y1) {
        mc.mouseHandler.onMove(0, x0, y0);
        mc.mouseHandler.onButton(0, 0, GLFW.GLFW_PRESS);
        mc.mouseHandler.onMove(0, x1, y1);
        mc.mouseHandler.onButton(0, 0, GLFW.GLFW_RELEASE);
    }

    static void click(double x, double y) { drag(x, y, x, y); }

    static void click(AbstractWidget w) { click(w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0); }

    /** The open screen's widgets of {@code type}, in the order the screen added them. */
    static <T> List<T> widgets(Class<T> type) { return mc.screen.children().stream().filter(type::isInstance).map(type::cast).toList(); }

    /** The open screen's first widget of {@code type} whose message starts with {@code text}. */
    static <T extends AbstractWidget> T widget(Class<T> type, String text) {
        return widgets(type).stream().filter(w -> w.getMessage().getString().startsWith(text)).findFirst().orElseThrow();
    }

    /** The first line of a frame that contains {@code part}, or null. */
    static String line(List<String> frame, String part) {
        return frame.stream().filter(l -> l.contains(part)).findFirst().orElse(null);
    }
}
