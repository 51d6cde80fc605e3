// Stand-in for Minecraft's Animal: love mode, set by the host, and the foods each animal takes.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Animal extends AgeableMob {
    public boolean inLove;

    public Animal(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean isInLove() {
        return inLove;
    }

    public boolean isFood(ItemStack stack) {
        return false;
    }
}
