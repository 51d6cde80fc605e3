/*
 * Gives each test a fresh client in a temporary game folder, with a level and a player at 10.6,
 * 64, -0.4. Its helpers write config files and restart, place a block where the player looks, and
 * read one frame's recorded draw lines.
 */
package com.example.applestats;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;

/** Starts the mod through the stand-in host, as the example does, in a world with one player. */
abstract class StartedMod {
    /**
     * JUnit gives each test its own empty folder, so configs written by one test never reach
     * another.
     */
    @TempDir
    Path gameDir;
    Minecraft mc;

    @BeforeEach
    void start() throws Exception {
        mc = Host.start(gameDir);
        mc.level = new Level();
        mc.player = new LocalPlayer(mc.level);
        mc.player.setPos(10.6, 64, -0.4);
    }

    /** Writes a file under config/applestats and starts the mod again, so client setup reads it. */
    void restartWith(String file, String json) throws Exception {
        Files.writeString(config(file), json);
        // Restarting also replaces the level and the player, so anything set on them before is
        // lost.
        start();
    }

    Path config(String file) {
        return gameDir.resolve("config/applestats").resolve(file);
    }

    void lookAt(BlockState state) {
        BlockPos pos = new BlockPos(10, 64, 2);
        mc.level.setBlockAndUpdate(pos, state);
        // The hit points at the fixed block 10,64,2, three blocks along z from the player.
        mc.hitResult = new BlockHitResult(HitResult.Type.BLOCK, pos);
    }

    List<String> frame() {
        return Host.frame();
    }

    static String text(String text, int x, int y, int color) {
        // Formats a line the way the recorder writes text, for example text "Sat: 5.0" 251,189
        // FFFFFF00.
        return String.format("text \"%s\" %d,%d %08X", text, x, y, color);
    }

    static String bundled(String name) throws IOException {
        return new String(StartedMod.class.getResourceAsStream("/assets/applestats/" + name).readAllBytes());
    }
}
