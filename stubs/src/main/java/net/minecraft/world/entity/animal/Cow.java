// Stand-in for Minecraft's Cow: eats wheat.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    /**
     * Minecraft's Cow constructor also takes its EntityType; this one always uses COW.
     */
    public Cow(Level level) {
        super(EntityType.COW, level);
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Items.WHEAT);
    }
}
