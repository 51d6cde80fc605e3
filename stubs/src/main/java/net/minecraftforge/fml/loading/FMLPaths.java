// Stand-in for Forge's FMLPaths: the config folder under the game dir that the host sets.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of(".");

    public static void loadAbsolutePaths(Path rootPath) {
        gameDir = rootPath.toAbsolutePath();
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
