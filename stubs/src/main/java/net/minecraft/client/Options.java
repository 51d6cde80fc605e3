// Stand-in for Minecraft's Options: only hideGui (F1), set by the host.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
