package com.example.applestats;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class CropDataProvider {

    /**
     * Returns a string representing the growth status of the block being looked at.
     * Returns null if the block is not a crop.
     */
    public static String getCropGrowthInfo(Minecraft mc) {
        if (mc.level == null || mc.hitResult == null) return null;

        HitResult hit = mc.hitResult;
        // A miss also comes as a BlockHitResult, so both checks are needed before reading the
        // block.
        if (hit.getType() == HitResult.Type.BLOCK && hit instanceof BlockHitResult blockHit) {
            BlockPos pos = blockHit.getBlockPos();
            BlockState state = mc.level.getBlockState(pos);
            Block block = state.getBlock();

            // Check if it's a CropBlock
            if (block instanceof CropBlock crop) {
                int age = crop.getAge(state);
                int maxAge = crop.getMaxAge();

                // An age at or above the crop's own maximum counts as ripe; only ready or growing
                // is reported, with no percentage.
                if (age >= maxAge) {
                    return "Crop: Ready to Harvest";
                } else {
                    return "Crop: Growing";
                }
            }
        }

        return null;
    }
}
