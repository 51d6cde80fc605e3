// Stand-in for Minecraft's AgeableMob: age in ticks, negative for a baby, positive for an adult's breeding cooldown.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AgeableMob extends LivingEntity {
    public int age;

    public AgeableMob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public int getAge() {
        return age;
    }

    public boolean isBaby() {
        return age < 0;
    }
}
