// Stand-in for Mojang's Window: only the GUI-scaled size, which the host may set.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth = 320;
    public int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
