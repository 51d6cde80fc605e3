// Stand-in for Minecraft's FoodData: the player's saturation, set by the host.
package net.minecraft.world.food;

public class FoodData {
    public float saturationLevel = 5.0f;

    public float getSaturationLevel() {
        return saturationLevel;
    }
}
