// Stand-in for Minecraft's block state Property: a name and the value a block's default state holds.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
    private final String name;
    public final T defaultValue;

    public Property(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }
}
