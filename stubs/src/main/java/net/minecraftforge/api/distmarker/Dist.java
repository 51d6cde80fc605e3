// Stand-in for Forge's Dist: only what AppleStats and its host part use.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
