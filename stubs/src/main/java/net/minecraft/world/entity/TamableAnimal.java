// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's abstract TamableAnimal, this one can be constructed.
 */
public class TamableAnimal extends Animal {
    public boolean tame;

    public TamableAnimal(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean isTame() {
        return tame;
    }
}
