// Stand-in for Minecraft's client: no game runs; the host (standin.Host, the example, the tests) sets
// the player, level, hit result and server that a real client would hold.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public LocalPlayer player;
    public Level level;
    public HitResult hitResult;
    public Entity crosshairPickEntity;
    public Screen screen;
    public IntegratedServer singleplayerServer;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();

    public static Minecraft getInstance() {
        return instance;
    }

    /** For the host: a new client, as at a game start. */
    public static Minecraft restart() {
        instance = new Minecraft();
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }

    public boolean hasSingleplayerServer() {
        return singleplayerServer != null;
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
