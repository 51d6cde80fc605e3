// Stand-in for Minecraft's BeetrootBlock: a crop with its own age property, 0 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class BeetrootBlock extends CropBlock {
    public static final Property<Integer> AGE = BlockStateProperties.AGE_3;

    public BeetrootBlock() {
        super(AGE);
    }

    @Override
    protected Property<Integer> getAgeProperty() {
        return AGE;
    }

    @Override
    public int getMaxAge() {
        return 3;
    }
}
