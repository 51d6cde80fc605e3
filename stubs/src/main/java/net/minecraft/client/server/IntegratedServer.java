// Stand-in for Minecraft's singleplayer server: its levels by dimension, set by the host.
package net.minecraft.client.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class IntegratedServer {
    public final Map<ResourceLocation, ServerLevel> levels = new HashMap<>();

    public ServerLevel getLevel(ResourceLocation dimension) {
        return levels.get(dimension);
    }
}
