/*
 * Loads property-display rules from a JSON file in the game's config folder and turns the state of
 * the block under the crosshair into a line such as "Power: 7". The rules start empty and only
 * loadAllRules replaces them, so getRedstoneInfo finds nothing before the first load. Each rule
 * pairs a block match from BlockTooltipManager with a block-state property name and the label put
 * before its value.
 */
package com.example.applestats;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RedstoneRuleManager {

    private static final Logger LOGGER = LogManager.getLogger("applestats");
    private static final String CONFIG_FILE = "applestats/redstone_rules.json";
    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    /**
     * Replaced as a whole on each load.
     */
    private static List<Rule> rules = new ArrayList<>();

    /**
     * A rule without a match or a property is not rejected at load; lookup skips it.
     */
    public static class Rule {
        public BlockTooltipManager.Match match;
        public String property;
        public String label;
    }

    /**
     * Mirrors the file's top-level object, whose rules array Gson fills.
     */
    private static class ConfigWrapper {
        List<Rule> rules;
    }

    public static void loadAllRules() {
        java.nio.file.Path configPath = net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE);

        // The bundled default is copied only when the file is absent, so user edits survive.
        if (!Files.exists(configPath)) {
            String resourcePath = "/assets/applestats/default_redstone_rules.json";
            try (java.io.InputStream in = RedstoneRuleManager.class.getResourceAsStream(resourcePath)) {
                // A missing resource is raised as an IOException so it takes the same
                // log-and-continue path; the read below then fails too and leaves no rules.
                if (in == null) throw new IOException("Default redstone rules resource not found: " + resourcePath);
                Files.createDirectories(configPath.getParent());
                Files.copy(in, configPath);
                LOGGER.info("Default redstone rules copied to: {}", configPath);
            } catch (IOException e) {
                LOGGER.error("Failed to copy default redstone rules: ", e);
            }
        }

        try (java.io.Reader reader = Files.newBufferedReader(configPath)) {
            ConfigWrapper wrapper = GSON.fromJson(reader, ConfigWrapper.class);
            // Gson gives null for an empty file and null rules for {}; both end as an empty list.
            rules = wrapper != null && wrapper.rules != null ? wrapper.rules : new ArrayList<>();
        } catch (IOException | com.google.gson.JsonParseException e) {
            LOGGER.error("Failed to load redstone rules: ", e);
            rules = new ArrayList<>();
        }
    }

    public static String getRedstoneInfo(Minecraft mc) {
        if (mc.level == null || mc.hitResult == null) return null;

        // A miss also comes as a BlockHitResult, so the type is checked too.
        if (!(mc.hitResult instanceof BlockHitResult blockHit) || mc.hitResult.getType() != HitResult.Type.BLOCK) {
            return null;
        }
        BlockState state = mc.level.getBlockState(blockHit.getBlockPos());

        // Every matching rule in file order adds one piece.
        List<String> pieces = new ArrayList<>();
        for (Rule rule : rules) {
            // The match is tested once per rule, then every property of the state is scanned for
            // the named one; a name the block lacks adds nothing.
            if (rule.match == null || rule.property == null || !rule.match.matches(state)) continue;
            for (Property<?> property : state.getProperties()) {
                if (property.getName().equals(rule.property)) {
                    pieces.add(rule.label + ": " + state.getValue(property));
                }
            }
        }
        // Pieces are joined by two spaces, so a repeater gives "Delay: 3  Powered: false"; with no
        // piece, null is returned rather than an empty string.
        return pieces.isEmpty() ? null : String.join("  ", pieces);
    }
}
