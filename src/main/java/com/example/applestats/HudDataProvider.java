/*
 * Formats player data into short HUD strings: block coordinates, the look vector, current
 * saturation, and the saturation the held item would add.
 */
package com.example.applestats;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class HudDataProvider {

    public static String getCoordinates(Player player) {
        // The block the player stands in: 10.6 shows as 10 and -0.4 as -1.
        return String.format("X %d  Y %d  Z %d", player.getBlockX(), player.getBlockY(), player.getBlockZ());
    }

    public static String getDirection(Player player) {
        Vec3 lookVec = player.getViewVector(1.0f);
        // Prints each part of the unit look vector, each between -1 and 1, to one decimal.
        return String.format("Face[%.1f, %.1f, %.1f]", lookVec.x, lookVec.y, lookVec.z);
    }

    public static String getSaturation(Player player) {
        return "Sat: " + String.format("%.1f", player.getFoodData().getSaturationLevel());
    }

    // Метод для получения бонуса от еды в руке
    public static String getFoodSaturationGain(Player player) {
        ItemStack heldItem = player.getMainHandItem();
        // Items without a food component return null here, so no gain line is drawn for them.
        var foodProperties = heldItem.get(net.minecraft.core.component.DataComponents.FOOD);
        if (foodProperties != null) {
            float gain = foodProperties.saturation();
            return "+" + String.format("%.1f", gain);
        }
        return null;
    }
}
