// Stand-in for Minecraft's Items: the items AppleStats names, and a few foods.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item AIR = register("air", "Air", null);
    public static final Item APPLE = register("apple", "Apple", new FoodProperties(4, 2.4f));
    public static final Item GOLDEN_APPLE = register("golden_apple", "Golden Apple", new FoodProperties(4, 9.6f));
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", "Enchanted Golden Apple", new FoodProperties(4, 9.6f));
    public static final Item GOLDEN_CARROT = register("golden_carrot", "Golden Carrot", new FoodProperties(6, 14.4f));
    public static final Item BEEF = register("beef", "Raw Beef", new FoodProperties(3, 1.8f));
    public static final Item COOKED_BEEF = register("cooked_beef", "Steak", new FoodProperties(8, 12.8f));
    public static final Item SUGAR = register("sugar", "Sugar", null);
    public static final Item WHEAT = register("wheat", "Wheat", null);
    public static final Item HAY_BLOCK = register("hay_block", "Hay Bale", null);
    public static final Item CACTUS = register("cactus", "Cactus", null);
    public static final Item RED_MUSHROOM = register("red_mushroom", "Red Mushroom", null);
    public static final Item BONE = register("bone", "Bone", null);

    /**
     * Names are fixed English strings here; Minecraft resolves item names through translation keys
     * and the chosen language.
     */
    private static Item register(String id, String name, FoodProperties food) {
        return BuiltInRegistries.ITEM.register(id, new Item(name, food));
    }
}
