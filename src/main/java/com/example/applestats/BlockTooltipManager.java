/*
 * Loads block tooltip rules from a JSON file under the Forge config directory and picks the
 * tooltip for the block under the crosshair. Until loadConfig has run, or after the file fails to
 * parse, the rule list is empty and every block gets the tag-based fallback. If the file is
 * missing, it is first copied from a bundled resource; a missing resource or an IO failure during
 * that copy throws RuntimeException. A lookup walks the rules in order and tests each Match on
 * exact block id, then on tag. When no rule matches, it guesses a tool and tier from vanilla
 * mining tags.
 */
package com.example.applestats;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlockTooltipManager {

    private static final Logger LOGGER = LogManager.getLogger("applestats");
    private static final String CONFIG_VERSION = "v1.4.12c";
    /**
     * CONFIG_VERSION is part of the file name, so changing it makes loadConfig ignore a file saved
     * under the old name and extract a new default.
     */
    private static final String CONFIG_FILE = "applestats/block_tooltips_" + CONFIG_VERSION + ".json";
    private static final com.google.gson.Gson GSON = new com.google.gson.GsonBuilder().setPrettyPrinting().create();

    /**
     * Replaced as a whole by loadConfig and never modified in place.
     */
    private static List<Rule> rules = new ArrayList<>();

    /**
     * Rules with a null match or a null tooltip are skipped by getTooltip.
     */
    public static class Rule {
        public Match match;
        public String tooltip;
    }

    /**
     * Either field may be absent; a null field is skipped, and a Match with both null never
     * matches.
     */
    public static class Match {
        public String block;
        public String tag;

        /**
         * The block id is tried before the tag. Also used by RedstoneRuleManager's rules.
         */
        public boolean matches(BlockState state) {
            // Check Exact Block
            if (block != null) {
                // tryParse gives null for a malformed id, so such a rule never matches instead of
                // failing; an id without a namespace, such as "stone", resolves to the minecraft
                // namespace.
                ResourceLocation ruleBlockId = ResourceLocation.tryParse(block);
                if (ruleBlockId != null && ruleBlockId.equals(BuiltInRegistries.BLOCK.getKey(state.getBlock()))) {
                    return true;
                }
            }

            // Check Tag
            if (tag != null) {
                String tagStr = tag;
                // Both "#minecraft:logs" and "minecraft:logs" are accepted.
                if (tagStr.startsWith("#")) tagStr = tagStr.substring(1);
                ResourceLocation tagId = ResourceLocation.tryParse(tagStr);
                if (tagId != null) {
                    // A tag id that no block carries simply fails to match.
                    TagKey<Block> tagKey = TagKey.create(Registries.BLOCK, tagId);
                    if (state.is(tagKey)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public static String getBlockTooltip(Minecraft mc) {
        if (mc.level == null || mc.hitResult == null) return null;

        // A miss is also a BlockHitResult, but with type MISS, so the type check keeps empty aim
        // from reading the block at the miss position.
        if (mc.hitResult instanceof BlockHitResult blockHit && mc.hitResult.getType() == HitResult.Type.BLOCK) {
            BlockPos pos = blockHit.getBlockPos();
            BlockState state = mc.level.getBlockState(pos);
            return getTooltip(state);
        }
        return null;
    }

    public static void loadConfig() {
        // The relative CONFIG_FILE path resolves inside the Forge config directory.
        java.nio.file.Path configPath = net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);
        java.io.File configFile = configPath.toFile();

        // Extract default config if missing
        if (!configFile.exists()) {
            try {
                // Parent folders are created first so the copy has a directory to write into.
                if (configPath.getParent() != null) {
                    Files.createDirectories(configPath.getParent());
                }
                
                // The bundled default config is mandatory
                String resourcePath = "/assets/applestats/default_tooltips_v1.4.12c.json";
                try (java.io.InputStream in = BlockTooltipManager.class.getResourceAsStream(resourcePath)) {
                    // getResourceAsStream returns null when the resource is not packaged with the
                    // classes.
                    if (in == null) {
                        throw new RuntimeException("CRITICAL ERROR: Mandatory default config resource not found: " + resourcePath);
                    }
                    Files.copy(in, configPath);
                    LOGGER.info("Default config copied to: {}", configPath);
                }
            } catch (IOException e) {
                // Critical error stop if we cannot ensure the config exists in the correct place
                throw new RuntimeException("Failed to initialize default config file for version " + CONFIG_VERSION, e);
            }
        }

        // Gson returns null for an empty file, which the else branch turns into an empty rule
        // list.
        try (java.io.Reader reader = new java.io.FileReader(configFile)) {
            ConfigWrapper wrapper = GSON.fromJson(reader, ConfigWrapper.class);
            if (wrapper != null && wrapper.rules != null) {
                rules = wrapper.rules;
            } else {
                rules = new ArrayList<>();
            }
        } catch (IOException | com.google.gson.JsonSyntaxException e) {
            // Unlike a failed extraction, a bad or unreadable file only logs and leaves an empty
            // rule list, so blocks fall back to tag-based tooltips.
            LOGGER.error("Failed to load config: ", e);
            rules = new ArrayList<>();
        }
    }

    /**
     * Mirrors a top-level JSON object of the form {"rules": [{"match": {"block": ..., "tag": ...},
     * "tooltip": ...}]}.
     */
    private static class ConfigWrapper {
        List<Rule> rules;
    }

    public static String getTooltip(BlockState state) {
        // Rules are tried in file order, and the first match stops the search.
        if (state == null) return null;

        // 1. Check JSON Rules
        for (Rule rule : rules) {
            // Rules are tried in file order and the first match wins.
            if (rule.match == null || rule.tooltip == null) continue;

            if (rule.match.matches(state)) {
                return rule.tooltip;
            }
        }

        // 2. Fallback: Auto-detect based on standard Minecraft tags
        return generateTooltipFromTags(state);
    }

    /**
     * Order matters: negative destroy speed (as for bedrock) wins first, then the tool tags are
     * tried pickaxe-first, then the tier tags diamond-first. For example, a block tagged
     * mineable-with-pickaxe and needs-iron-tool gives "Pickaxe (Iron+)". A block with no tool tag
     * gives "Hand" with no tier.
     */
    private static String generateTooltipFromTags(BlockState state) {
        // Unbreakable
        if (state.getDestroySpeed(null, null) < 0) {
            return "Unbreakable";
        }

        // Tool Type
        String tool = null;
        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) tool = "Pickaxe";
        else if (state.is(BlockTags.MINEABLE_WITH_AXE)) tool = "Axe";
        else if (state.is(BlockTags.MINEABLE_WITH_SHOVEL)) tool = "Shovel";
        else if (state.is(BlockTags.MINEABLE_WITH_HOE)) tool = "Hoe";
        else if (state.is(BlockTags.LEAVES) || state.is(Blocks.COBWEB)) tool = "Shears / Sword";

        if (tool == null) {
            return "Hand";
        }

        // Tool Tier
        String tier = "Any";
        if (state.is(BlockTags.NEEDS_DIAMOND_TOOL)) tier = "Diamond+";
        else if (state.is(BlockTags.NEEDS_IRON_TOOL)) tier = "Iron+";
        else if (state.is(BlockTags.NEEDS_STONE_TOOL)) tier = "Stone+";

        return tool + " (" + tier + ")";
    }
}
