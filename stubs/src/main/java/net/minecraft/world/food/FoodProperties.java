// Stand-in for Minecraft's FoodProperties: nutrition and the saturation an item gives.
package net.minecraft.world.food;

public record FoodProperties(int nutrition, float saturation) {}
