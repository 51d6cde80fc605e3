// Stand-in for Minecraft's Registries: the registry a tag key belongs to.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;

public class Registries {
    public static final Registry<Block> BLOCK = BuiltInRegistries.BLOCK;
}
