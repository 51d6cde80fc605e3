// Stand-in for Forge's IExtensionPoint: the type of an extension that a mod registers on its container.
package net.minecraftforge.fml;

public interface IExtensionPoint<T> {}
