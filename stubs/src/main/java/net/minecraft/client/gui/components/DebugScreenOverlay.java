// Stand-in for Minecraft's DebugScreenOverlay: whether the F3 screen is open, set by the host.
package net.minecraft.client.gui.components;

public class DebugScreenOverlay {
    public boolean show;

    public boolean showDebugScreen() {
        return show;
    }
}
