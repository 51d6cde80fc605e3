// Stand-in for Minecraft's AbstractHorse: tamed flag and temper, set by the host.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Animal {
    public boolean tamed;
    public int temper;

    public AbstractHorse(EntityType<?> type, Level level) {
        super(type, level);
    }

    public boolean isTamed() {
        return tamed;
    }

    public int getTemper() {
        return temper;
    }

    public int getMaxTemper() {
        return 100;
    }
}
