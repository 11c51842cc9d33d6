// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.List;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/** Records what the GUI draws, a line each, with the pose applied to its position. */
public class GuiGraphicsExtractor {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<String> drawn;

    public GuiGraphicsExtractor(List<String> drawn) { this.drawn = drawn; }

    public Matrix3x2fStack pose() { return pose; }

    public void fill(int x0, int y0, int x1, int y1, int color) { record("fill " + (x1 - x0) + "x" + (y1 - y0), x0, y0, color); }
    public void text(Font font, String text, int x, int y, int color, boolean shadow) { record("text \"" + text + "\"", x, y, color); }
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { text(font, text.getString(), x, y, color, shadow); }
    public void item(ItemStack stack, int x, int y) { record("item " + stack, x, y, -1); }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        record("sprite " + sprite + " " + width + "x" + height, x, y, -1);
    }

    /**
     * Nothing is drawn, unlike the game's class; each call only adds a line to drawn, and the
     * font, shadow flag and pipeline are ignored.
     */
    private void record(String what, int x, int y, int color) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        drawn.add(String.format(Locale.ROOT, "%s at %.1f,%.1f scale %.2f color %08X", what, at.x, at.y, pose.m00(), color));
    }
}
