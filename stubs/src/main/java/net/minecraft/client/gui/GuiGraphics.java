// Stand-in for Minecraft's GuiGraphics: nothing is rendered; each call is recorded as one readable line
// (kind, text or item id, x and y after the pose, colour) into the buffer source, and flush ends the batch.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public class GuiGraphics {
    private final MultiBufferSource.BufferSource bufferSource;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    public PoseStack pose() {
        return pose;
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        record("text \"" + text + "\"", x, y, String.format(" %08X", color));
        return x + font.width(text);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        record("item " + BuiltInRegistries.ITEM.getKey(stack.getItem()), x, y, "");
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        Vector3f end = pose.last().transformPosition(maxX, maxY, 0, new Vector3f());
        record("fill", minX, minY, String.format(" to %d,%d %08X", Math.round(end.x), Math.round(end.y), color));
    }

    public void flush() {
        bufferSource.endBatch();
    }

    private void record(String what, int x, int y, String rest) {
        Vector3f at = pose.last().transformPosition(x, y, 0, new Vector3f());
        bufferSource.batch.add(what + " " + Math.round(at.x) + "," + Math.round(at.y) + rest);
    }
}
