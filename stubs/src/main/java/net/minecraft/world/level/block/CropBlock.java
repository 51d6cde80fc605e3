// Stand-in for Minecraft's CropBlock: ages 0 to 7.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class CropBlock extends Block {
    public static final Property<Integer> AGE = BlockStateProperties.AGE_7;

    public CropBlock() {
        super(0, List.of(AGE));
    }

    public int getMaxAge() {
        return 7;
    }
}
