// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }
    public void popPose() { poses.pop(); }
    public void translate(float x, float y, float z) { poses.peek().translate(x, y, z); }
    public void scale(float x, float y, float z) { poses.peek().scale(x, y, z); }

    /** The current pose's translation and scale, as the stand-in frame records it. */
    @Override
    public String toString() {
        Matrix4f m = poses.peek();
        return String.format(Locale.ROOT, "at %.2f,%.2f,%.2f scale %.2f", m.m30(), m.m31(), m.m32(), m.m00());
    }
}
