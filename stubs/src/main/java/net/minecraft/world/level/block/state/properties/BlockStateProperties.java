// Stand-in for Minecraft's BlockStateProperties: the properties of the stand-in's blocks.
package net.minecraft.world.level.block.state.properties;

/**
 * Properties carry no value range here, unlike Minecraft.
 */
public class BlockStateProperties {
    public static final Property<Integer> AGE_3 = new Property<>("age", 0);
    public static final Property<Integer> AGE_7 = new Property<>("age", 0);
    public static final Property<Integer> POWER = new Property<>("power", 0);
    public static final Property<Integer> DELAY = new Property<>("delay", 1);
    public static final Property<Boolean> POWERED = new Property<>("powered", false);
}
