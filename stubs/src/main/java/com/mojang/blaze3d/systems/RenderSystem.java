// Stand-in for Mojang's RenderSystem: there is no renderer here, so every call is a no-op.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.VertexSorting;

import org.joml.Matrix4f;

public final class RenderSystem {
    public static void setProjectionMatrix(Matrix4f projection, VertexSorting sorting) {}

    public static void disableDepthTest() {}

    public static void enableDepthTest() {}

    public static void enableBlend() {}
}
