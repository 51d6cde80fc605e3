// Stand-in for Minecraft's LivingEntity: health and armour, set by the host.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health;
    public float maxHealth;
    public int armor;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.maxHealth = type.maxHealth;
        this.health = type.maxHealth;
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public int getArmorValue() {
        return armor;
    }

    /**
     * Health only; Minecraft also needs the entity not removed.
     */
    public boolean isAlive() {
        return health > 0;
    }
}
