// Stand-in for Minecraft's CropBlock: ages 0 to 7, read through the crop's own age property.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class CropBlock extends Block {
    public static final Property<Integer> AGE = BlockStateProperties.AGE_7;

    public CropBlock() {
        this(AGE);
    }

    /**
     * Minecraft's CropBlock takes block properties instead; this takes the age property.
     */
    protected CropBlock(Property<Integer> age) {
        super(0, List.of(age));
    }

    protected Property<Integer> getAgeProperty() {
        return AGE;
    }

    public int getAge(BlockState state) {
        return state.getValue(getAgeProperty());
    }

    public int getMaxAge() {
        return 7;
    }
}
