package com.example.applestats;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class HudDataProvider {

    public static String getCoordinates(Player player) {
        // %.0f rounds, so 10.6 shows as 11 and -0.4 as "-0", which can differ from the block
        // coordinate.
        return String.format("X %.0f  Y %.0f  Z %.0f", player.getX(), player.getY(), player.getZ());
    }

    public static String getDirection(Player player) {
        Vec3 lookVec = player.getViewVector(1.0f);
        // These are the components of the unit look vector, each between -1 and 1.
        return String.format("Face[%.1f, %.1f, %.1f]", lookVec.x, lookVec.y, lookVec.z);
    }

    public static String getSaturation(Player player) {
        return "Sat: " + String.format("%.1f", player.getFoodData().getSaturationLevel());
    }

    // Метод для получения бонуса от еды в руке
    public static String getFoodSaturationGain(Player player) {
        ItemStack heldItem = player.getMainHandItem();
        var foodProperties = heldItem.get(net.minecraft.core.component.DataComponents.FOOD);
        // Null when the main-hand item has no food component; otherwise its saturation value is
        // shown as stored.
        if (foodProperties != null) {
            float gain = foodProperties.saturation();
            return "+" + String.format("%.1f", gain);
        }
        return null;
    }
}
