// Stand-in for Minecraft's EntityType: the stand-in's entities, with name, size and maximum health.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", "Player", 0.6f, 1.8f, 20);
    public static final EntityType<Cow> COW = register("cow", "Cow", 0.9f, 1.4f, 10);
    public static final EntityType<Horse> HORSE = register("horse", "Horse", 1.4f, 1.6f, 22);
    public static final EntityType<Wolf> WOLF = register("wolf", "Wolf", 0.6f, 0.85f, 8);
    public static final EntityType<Zombie> ZOMBIE = register("zombie", "Zombie", 0.6f, 1.95f, 20);

    final String name;
    final float width, height;
    /**
     * Minecraft keeps maximum health in each entity's attributes, not on its type; here
     * LivingEntity copies this value when constructed.
     */
    final float maxHealth;

    private EntityType(String name, float width, float height, float maxHealth) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.maxHealth = maxHealth;
    }

    private static <T extends Entity> EntityType<T> register(String id, String name, float width, float height, float maxHealth) {
        return BuiltInRegistries.ENTITY_TYPE.register(id, new EntityType<>(name, width, height, maxHealth));
    }
}
