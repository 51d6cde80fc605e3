// Stand-in for Minecraft's Player: food data, main-hand item and game mode, set by the host.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final FoodData foodData = new FoodData();
    public ItemStack mainHand = ItemStack.EMPTY;
    public boolean creative;

    public Player(EntityType<?> type, Level level) {
        super(type, level);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public boolean isCreative() {
        return creative;
    }
}
