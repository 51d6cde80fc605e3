/*
 * Writes rule files into the config folder, restarts, and checks the tooltip and redstone lines
 * drawn for a looked-at block. Each helper places the state at the fixed look position, takes one
 * frame and searches its recorded lines for text at that element's slot and colour: tooltips at
 * 6,36 in light green, redstone at 6,54 in orange. The tests cover rule order, matching by id and
 * by tag, the fallback when no rule fits, and whether the files are copied, kept or rejected.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class BlockRulesTest extends StartedMod {

    private static final String TOOLTIPS = "block_tooltips_v1.4.12c.json", REDSTONE = "redstone_rules.json";

    private void assertTooltip(BlockState state, String tooltip) {
        lookAt(state);
        List<String> frame = frame();
        assertTrue(frame.contains(text(tooltip, 6, 36, 0xFFAAFFAA)), frame::toString);
    }

    private void assertRedstone(BlockState state, String line) {
        lookAt(state);
        List<String> frame = frame();
        // Absence is checked by position and colour alone, so any text at all in the redstone slot
        // fails the test.
        if (line != null) assertTrue(frame.contains(text(line, 6, 54, 0xFFFFAA00)), frame::toString);
        else assertFalse(frame.stream().anyMatch(drawn -> drawn.endsWith(" 6,54 FFFFAA00")), frame::toString);
    }

    @Test
    void tooltipRulesByBlockIdAndTagFirstMatchWinning() throws Exception {
        // An id that cannot be parsed does not stop the later rules; stone takes the earlier block
        // rule even though it is also in the pickaxe tag, and a tag with a leading # still
        // matches.
        restartWith(TOOLTIPS, """
                {"rules": [
                  {"match": {"block": "minecraft:Stone!"}, "tooltip": "unparsable"},
                  {"match": {"block": "minecraft:stone"}, "tooltip": "Stone rule"},
                  {"match": {"tag": "minecraft:mineable/pickaxe"}, "tooltip": "Pickaxe tag"},
                  {"match": {"tag": "#minecraft:logs"}, "tooltip": "Log tag"}
                ]}""");
        assertTooltip(Blocks.STONE.defaultBlockState(), "Stone rule");
        assertTooltip(Blocks.DIAMOND_ORE.defaultBlockState(), "Pickaxe tag");
        assertTooltip(Blocks.OAK_LOG.defaultBlockState(), "Log tag");
    }

    @Test
    void tooltipFallsBackToToolAndTierFromTags() throws Exception {
        // With no rules, the fallback text applies: diamond ore needs an iron pickaxe, wheat
        // breaks by hand and bedrock cannot be broken.
        restartWith(TOOLTIPS, "{\"rules\": []}");
        assertTooltip(Blocks.DIAMOND_ORE.defaultBlockState(), "Pickaxe (Iron+)");
        assertTooltip(Blocks.WHEAT.defaultBlockState(), "Hand");
        assertTooltip(Blocks.BEDROCK.defaultBlockState(), "Unbreakable");
    }

    @Test
    void tooltipFileIsCopiedWhenMissingAndKeptWhenEdited() throws Exception {
        // No restart has happened yet, so this text comes from the default file copied at start,
        // not from the fallback.
        assertTooltip(Blocks.COBWEB.defaultBlockState(), "Sword / Shears");
        String edited = "{\"rules\": [{\"match\": {\"block\": \"minecraft:cobweb\"}, \"tooltip\": \"Edited\"}]}";
        restartWith(TOOLTIPS, edited);
        assertEquals(edited, Files.readString(config(TOOLTIPS)));
        assertTooltip(Blocks.COBWEB.defaultBlockState(), "Edited");
    }

    @Test
    void malformedTooltipFileLeavesNoRules() throws Exception {
        restartWith(TOOLTIPS, "{\"rules\": [{\"match\": ");
        // A parse error leaves no rules, so cobweb shows the fallback text instead of the default
        // file's "Sword / Shears".
        assertTooltip(Blocks.COBWEB.defaultBlockState(), "Shears / Sword (Any)");
    }

    @Test
    void defaultRedstoneRulesShowPropertiesInFileOrder() throws Exception {
        assertEquals(bundled("default_redstone_rules.json"), Files.readString(config(REDSTONE)));
        assertRedstone(Blocks.REDSTONE_WIRE.defaultBlockState().setValue(BlockStateProperties.POWER, 7), "Power: 7");
        assertRedstone(Blocks.REPEATER.defaultBlockState().setValue(BlockStateProperties.DELAY, 3), "Delay: 3  Powered: false");
        assertRedstone(Blocks.STONE.defaultBlockState(), null);
    }

    @Test
    void editedRedstoneRulesAreUsedAndMalformedOnesLeaveNone() throws Exception {
        restartWith(REDSTONE, "{\"rules\": [{\"match\": {\"tag\": \"minecraft:buttons\"}, \"property\": \"powered\", \"label\": \"Pressed\"}]}");
        assertRedstone(Blocks.STONE_BUTTON.defaultBlockState().setValue(BlockStateProperties.POWERED, true), "Pressed: true");
        assertRedstone(Blocks.REDSTONE_WIRE.defaultBlockState(), null);

        // A truncated array fails to parse and leaves no rules, so the button that matched before
        // now shows nothing.
        restartWith(REDSTONE, "{\"rules\": [");
        assertRedstone(Blocks.STONE_BUTTON.defaultBlockState(), null);
    }
}
