// Stand-in for Minecraft's Wolf: eats meat.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(Level level) {
        super(EntityType.WOLF, level);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Only beef here; Minecraft wolves take any meat.
        return stack.is(Items.BEEF) || stack.is(Items.COOKED_BEEF);
    }
}
