// Stand-in for Minecraft's DataComponentType: a key for an item's component.
package net.minecraft.core.component;

public class DataComponentType<T> {}
