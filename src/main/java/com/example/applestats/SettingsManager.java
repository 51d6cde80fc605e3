package com.example.applestats;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SettingsManager {

    private static final Logger LOGGER = LogManager.getLogger("applestats");
    private static final String SETTINGS_FILE = "applestats/settings.json";
    private static final com.google.gson.Gson GSON = new com.google.gson.GsonBuilder().setPrettyPrinting().create();

    private static ApplestatSettings settings;

    public static void loadSettings() {
        Path settingsPath = net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.get().resolve(SETTINGS_FILE);
        settings = new ApplestatSettings();

        // A missing file is written with the defaults so a player can edit it.
        if (!Files.exists(settingsPath)) {
            try {
                Files.createDirectories(settingsPath.getParent());
                Files.writeString(settingsPath, GSON.toJson(settings));
                LOGGER.info("Default settings written to: {}", settingsPath);
            } catch (IOException e) {
                LOGGER.error("Failed to write default settings: ", e);
            }
            return;
        }

        // Keys left out keep their defaults; an unreadable or malformed file is left as it is and
        // the defaults are used.
        try (java.io.Reader reader = Files.newBufferedReader(settingsPath)) {
            ApplestatSettings loaded = GSON.fromJson(reader, ApplestatSettings.class);
            if (loaded != null) settings = loaded;
        } catch (IOException | com.google.gson.JsonParseException e) {
            LOGGER.error("Failed to load settings: ", e);
        }
    }

    public static ApplestatSettings getSettings() {
        return settings;
    }
}
