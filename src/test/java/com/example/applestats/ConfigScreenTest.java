/*
 * Presses the config screen's buttons by label and checks their effects. Reload Config must apply
 * an edited tooltip file to the very next frame, and Open Config File must restore a deleted file
 * from the bundled default.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest extends StartedMod {

    private static final String TOOLTIPS = "block_tooltips_v1.4.12c.json";

    /** Opens the screen as the Mods list "Config" button does, from the factory registered for applestats. */
    @BeforeEach
    void openConfigScreen() {
        mc.setScreen(ModList.get().getModContainerById("applestats").orElseThrow()
                .getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).orElseThrow()
                .screenFunction().apply(mc, null));
    }

    private void press(String label) {
        // Runs the action of the first child whose label matches; an unknown label makes
        // orElseThrow throw NoSuchElementException.
        mc.screen.children().stream().filter(button -> button.getMessage().getString().equals(label))
                .findFirst().orElseThrow().onPress();
    }

    @Test
    void reloadConfigMakesTheNextFrameUseTheEditedTooltipAndDoneReturns() throws Exception {
        Files.writeString(config(TOOLTIPS), "{\"rules\": [{\"match\": {\"block\": \"minecraft:stone\"}, \"tooltip\": \"Edited\"}]}");
        press("Reload Config");
        lookAt(Blocks.STONE.defaultBlockState());
        assertTrue(frame().contains(text("Edited", 6, 36, 0xFFAAFFAA)));

        press("Done");
        // The screen was opened with a null parent, so Done leaves no screen.
        assertNull(mc.screen);
    }

    @Test
    void openConfigFileWritesAMissingFileFromTheDefault() throws Exception {
        // The default file was already written at start, so it is deleted first to reach the
        // missing-file case.
        Files.delete(config(TOOLTIPS));
        press("Open Config File");
        assertEquals(bundled("default_tooltips_v1.4.12c.json"), Files.readString(config(TOOLTIPS)));
    }
}
