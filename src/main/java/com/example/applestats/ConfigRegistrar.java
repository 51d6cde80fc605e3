/*
 * Registers a config-screen factory on the applestats mod container that builds a three-button
 * screen. Two buttons hand off to ConfigManager to open or reload the config file, and Done gives
 * the client back the screen that opened this one.
 */
package com.example.applestats;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;

public class ConfigRegistrar {

    // The Mods list "Config" button opens this screen, to open or reload the tooltip rules.
    public static void register() {
        // When no container has that id, the call registers nothing and raises no error.
        ModList.get().getModContainerById("applestats").ifPresent(container -> container.registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ConfigScreen(parent))));
    }

    public static class ConfigScreen extends Screen {
        private final Screen parent;

        public ConfigScreen(Screen parent) {
            super(Component.literal("AppleStats"));
            this.parent = parent;
        }

        @Override
        protected void init() {
            // Centres the 200-wide buttons: at a width of 320, x is 160 - 100 = 60.
            int x = this.width / 2 - 100;
            addRenderableWidget(Button.builder(Component.literal("Open Config File"), b -> ConfigManager.openConfigFile()).bounds(x, this.height / 4, 200, 20).build());
            addRenderableWidget(Button.builder(Component.literal("Reload Config"), b -> ConfigManager.reloadConfig()).bounds(x, this.height / 4 + 24, 200, 20).build());
            // The tests pass null as the parent, so Done then leaves no screen open.
            addRenderableWidget(Button.builder(Component.literal("Done"), b -> this.minecraft.setScreen(parent)).bounds(x, this.height / 4 + 60, 200, 20).build());
        }
    }
}
