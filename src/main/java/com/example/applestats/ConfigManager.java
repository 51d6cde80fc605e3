/*
 * Opens the tooltip rule file in the desktop's default app, having loadConfig extract it first if
 * it is missing. Any failure is printed, not thrown. Reload simply re-runs loadConfig.
 */
package com.example.applestats;

public class ConfigManager {
    public static void openConfigFile() {
        try {
            // This path has to match BlockTooltipManager's CONFIG_FILE, or extraction and opening
            // would act on different files.
            java.nio.file.Path configPath = net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.get().resolve("applestats/block_tooltips_v1.4.12c.json");
            java.io.File configFile = configPath.toFile();
            
            if (!configFile.exists()) {
                BlockTooltipManager.loadConfig(); // Create default if not exists
            }
            java.awt.Desktop.getDesktop().open(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reloadConfig() {
        BlockTooltipManager.loadConfig();
    }
}
