// Stand-in for Mojang's PoseStack: a stack of JOML matrices that GuiGraphics applies to what it records.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public Matrix4f last() {
        return poses.peek();
    }

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public void setIdentity() {
        poses.peek().identity();
    }

    public void translate(float x, float y, float z) {
        poses.peek().translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }
}
