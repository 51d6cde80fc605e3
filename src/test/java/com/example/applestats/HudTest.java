/*
 * Checks the HUD lines drawn in one frame after start: coordinates, look direction, saturation and
 * the gain from held food, and crop growth. It also checks that settings hide or move elements.
 * Each assertion matches text together with its position and colour.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BeetrootBlock;
import net.minecraft.world.level.block.CropBlock;

import org.junit.jupiter.api.Test;

class HudTest extends StartedMod {

    @Test
    void startWritesConfigsAndDrawsTheBlockCoordinates() throws Exception {
        assertEquals(bundled("default_tooltips_v1.4.12c.json"), Files.readString(config("block_tooltips_v1.4.12c.json")));
        // Gson pretty printing puts a space after each colon, so the default key reads this way.
        assertTrue(Files.readString(config("settings.json")).contains("\"showFoodAsText\": false"));
        // 10.6 and -0.4 stand in blocks 10 and -1.
        assertTrue(frame().contains(text("X 10  Y 64  Z -1", 6, 6, 0xFFFFFFFF)));
    }

    @Test
    void settingsHideAndMoveElementsAndMalformedOnesFallBack() throws Exception {
        restartWith("settings.json", "{\"showCoordinates\": false, \"directionX\": 100, \"directionY\": 7}");
        List<String> frame = frame();
        assertFalse(frame.stream().anyMatch(line -> line.startsWith("text \"X ")), frame::toString);
        assertTrue(frame.stream().anyMatch(line -> line.startsWith("text \"Face[") && line.contains(" 100,7 ")), frame::toString);

        // A malformed file brings coordinates back at their default place and stays unchanged on
        // disk.
        restartWith("settings.json", "{\"showCoordinates\": ");
        assertTrue(frame().contains(text("X 10  Y 64  Z -1", 6, 6, 0xFFFFFFFF)));
        assertEquals("{\"showCoordinates\": ", Files.readString(config("settings.json")));
    }

    @Test
    void directionIsTheLookVector() {
        mc.player.yRot = 90;
        mc.player.xRot = -30;
        // Yaw 90 and pitch -30 give x = -sin 90 · cos 30 ≈ -0.87, shown as -0.9; y = -sin(-30) =
        // 0.5; and z = cos 90 · cos 30 ≈ 0, shown as 0.0.
        assertTrue(frame().contains(text("Face[-0.9, 0.5, 0.0]", 6, 18, 0xFF55FFFF)));
    }

    @Test
    void saturationAndHeldFoodGainOutsideCreative() {
        mc.player.mainHand = new ItemStack(Items.APPLE);
        // An apple gives 4 food points times its 0.3 modifier times 2, which is +2.4, drawn under
        // the saturation line near the bottom right of a 320 by 240 screen.
        assertTrue(frame().containsAll(List.of(text("Sat: 5.0", 251, 189, 0xFFFFFF00), text("+2.4", 251, 201, 0xFF55FF55))));

        mc.player.mainHand = new ItemStack(Items.BONE);
        // A bone is not food, so no gain line is drawn.
        assertFalse(frame().stream().anyMatch(line -> line.startsWith("text \"+")));

        mc.player.mainHand = new ItemStack(Items.APPLE);
        mc.player.creative = true;
        // In creative mode both saturation lines are gone, matched by their x of 251.
        assertFalse(frame().stream().anyMatch(line -> line.contains(" 251,")));
    }

    @Test
    void cropGrowth() {
        lookAt(Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 3));
        assertTrue(frame().contains(text("Crop: Growing", 6, 36, 0xFF55FF55)));
        lookAt(Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7));
        assertTrue(frame().contains(text("Crop: Ready to Harvest", 6, 36, 0xFF55FF55)));
        // Beetroots are ripe at age 3, their maximum, while wheat needs age 7.
        lookAt(Blocks.BEETROOTS.defaultBlockState().setValue(BeetrootBlock.AGE, 3));
        assertTrue(frame().contains(text("Crop: Ready to Harvest", 6, 36, 0xFF55FF55)));
    }

    @Test
    void nothingIsDrawnWithDebugScreenHiddenGuiOrNoLevel() {
        mc.getDebugOverlay().show = true;
        assertEquals(List.of(), frame());
        mc.getDebugOverlay().show = false;
        mc.options.hideGui = true;
        assertEquals(List.of(), frame());
        mc.options.hideGui = false;
        mc.level = null;
        assertEquals(List.of(), frame());
    }
}
