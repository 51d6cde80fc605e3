// Stand-in for Minecraft's Blocks: the blocks AppleStats names, and those its tests and example look at.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.DELAY;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.POWER;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.POWERED;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = register("air", new Block(0, List.of()));
    public static final Block STONE = register("stone", new Block(1.5f, List.of(), BlockTags.MINEABLE_WITH_PICKAXE));
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(3, List.of(), BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.NEEDS_IRON_TOOL));
    public static final Block BEDROCK = register("bedrock", new Block(-1, List.of()));
    public static final Block OAK_LOG = register("oak_log", new Block(2, List.of(), BlockTags.MINEABLE_WITH_AXE, BlockTags.LOGS));
    public static final Block COBWEB = register("cobweb", new Block(4, List.of()));
    public static final Block WHEAT = register("wheat", new CropBlock());
    public static final Block BEETROOTS = register("beetroots", new BeetrootBlock());
    /**
     * Redstone wire here has only power, the repeater only delay and powered, and the button only
     * powered; Minecraft gives them further properties, such as facing or side connections.
     */
    public static final Block REDSTONE_WIRE = register("redstone_wire", new Block(0, List.of(POWER)));
    public static final Block REPEATER = register("repeater", new Block(0, List.of(DELAY, POWERED)));
    public static final Block STONE_BUTTON = register("stone_button", new Block(0.5f, List.of(POWERED), BlockTags.BUTTONS, BlockTags.MINEABLE_WITH_PICKAXE));

    private static Block register(String id, Block block) {
        return BuiltInRegistries.BLOCK.register(id, block);
    }
}
