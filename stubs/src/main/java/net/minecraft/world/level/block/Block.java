// Stand-in for Minecraft's Block: hardness, tags and the properties of its default state.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    public final float destroySpeed;
    public final Set<TagKey<Block>> tags;
    private final BlockState defaultState;

    @SafeVarargs
    public Block(float destroySpeed, List<Property<?>> properties, TagKey<Block>... tags) {
        this.destroySpeed = destroySpeed;
        this.tags = Set.of(tags);
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        for (Property<?> property : properties) values.put(property, property.defaultValue);
        // Only the default state is built; Minecraft builds every combination of property values.
        this.defaultState = new BlockState(this, values);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
