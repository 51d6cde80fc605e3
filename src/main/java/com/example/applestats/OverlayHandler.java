/*
 * Draws the mod's HUD text over the game at the end of each render tick, and runs one-time loading
 * at client setup. The render handler does nothing when there is no player or level, when the GUI
 * is hidden, or when the debug screen is open. Otherwise it sets an orthographic projection, turns
 * off depth testing, and draws each enabled element. Each element goes at the position in the
 * settings, or at a default when that coordinate is negative. Each element has its own try block,
 * so one that throws does not stop the rest from drawing.
 */
package com.example.applestats;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.VertexSorting;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.joml.Matrix4f;

public class OverlayHandler {

    /**
     * Lifecycle events such as client setup are posted on the mod bus, so this class subscribes
     * there.
     */
    @Mod.EventBusSubscriber(modid = "applestats", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // enqueueWork runs the loaders later on the main thread, in this order: tooltip rules,
            // config registration, HUD settings, redstone rules.
            event.enqueueWork(() -> {
                BlockTooltipManager.loadConfig(); // Загрузка конфига с тултипами
                ConfigRegistrar.register();       // Регистрация конфига мода
                SettingsManager.loadSettings();   // Загрузка настроек HUD
                RedstoneRuleManager.loadAllRules();
            });
        }
    }

    /**
     * Game events such as render ticks are posted on the Forge bus, separate from the setup
     * handler's bus.
     */
    @Mod.EventBusSubscriber(modid = "applestats", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeBusEvents {

        @SubscribeEvent
        public static void onRenderTick(TickEvent.RenderTickEvent event) {
            // Render ticks fire in both START and END phases; only END is handled, so the HUD is
            // drawn once per frame.
            if (event.phase != TickEvent.Phase.END) return;

            Minecraft mc = Minecraft.getInstance();
            LocalPlayer player = mc.player;

            // Условие: показываем, только если игрок в мире, мир загружен, GUI не скрыт и F3 меню закрыто
            if (player == null || mc.level == null || mc.options.hideGui || (mc.getDebugOverlay() != null && mc.getDebugOverlay().showDebugScreen())) {
                return;
            }

            // GUI-scaled size is used so positions and default offsets are in the same scaled
            // pixels as the font.
            int screenWidth = mc.getWindow().getGuiScaledWidth();
            int screenHeight = mc.getWindow().getGuiScaledHeight();

            // A new GuiGraphics is made each frame over the game's shared buffer source; text
            // drawn through it is only sent out at flush.
            GuiGraphics guiGraphics = new GuiGraphics(mc, mc.renderBuffers().bufferSource());
            
            // Orthographic projection for drawing 2D text over the world
            Matrix4f orthoMatrix = new Matrix4f().setOrtho(0.0f, screenWidth, screenHeight, 0.0f, 1000.0f, 21000.0f);
            // Top edge is 0, so y grows downward as in GUI code. The depth range is 1000 to 21000,
            // and the -11000 translate below puts z=0 drawing in the middle of it.
            RenderSystem.setProjectionMatrix(orthoMatrix, VertexSorting.ORTHOGRAPHIC_Z);

            // Сдвигаем Z-coordinate, чтобы текст был поверх GUI
            guiGraphics.pose().pushPose();
            guiGraphics.pose().setIdentity();
            guiGraphics.pose().translate(0.0f, 0.0f, -11000.0f);

            // Disable depth test so text draws on top of everything
            RenderSystem.disableDepthTest();
            // Blending lets the alpha byte of the ARGB colors below take effect; all of them use
            // full alpha 0xFF.
            RenderSystem.enableBlend();

            // Параметры (настройки по умолчанию, если они не загружены)
            ApplestatSettings s = SettingsManager.getSettings();
            // A null from getSettings falls back to a default settings object, so the checks below
            // never meet a null.
            if (s == null) s = new ApplestatSettings();

            // === РИСУЕМ ЭЛЕМЕНТЫ ПО ВАШИМ НАСТРОЙКАМ ===

            // 1. COORDINATES
            if (s.showCoordinates) {
                try {
                    String text = HudDataProvider.getCoordinates(player);
                    if (text != null && !text.isEmpty()) {
                        // A negative coordinate means use the default, so 0 is a real position at
                        // the screen edge; coordinates default to 6,6 and direction to 6,18 just
                        // below.
                        int x = s.coordsX < 0 ? 6 : s.coordsX;
                        int y = s.coordsY < 0 ? 6 : s.coordsY;
                        guiGraphics.drawString(mc.font, text, x, y, 0xFFFFFFFF, true);
                    }
                } catch (Exception ignored) {}
            }

            // 2. DIRECTION
            if (s.showDirection) {
                try {
                    String text = HudDataProvider.getDirection(player);
                    if (text != null && !text.isEmpty()) {
                        int x = s.directionX < 0 ? 6 : s.directionX;
                        int y = s.directionY < 0 ? 18 : s.directionY;
                        // Аква цвет
                        guiGraphics.drawString(mc.font, text, x, y, 0xFF55FFFF, true);
                    }
                } catch (Exception ignored) {}
            }

            // 3. SATURATION & FOOD SAT (только если не креатив)
            if (!player.isCreative()) {
                // Both food lines sit inside the creative-mode check, so they never appear in
                // creative.
                if (s.showSaturation) {
                    try {
                        String text = HudDataProvider.getSaturation(player);
                        if (text != null) {
                            // Half the 182-pixel hotbar is 91, so the default x is just right of
                            // the hotbar. On an 854x480 scaled screen, saturation lands at 518,429
                            // and the food gain 12 pixels lower, at 518,441.
                            int x = s.saturationX < 0 ? (screenWidth / 2) + 91 : s.saturationX;
                            int y = s.saturationY < 0 ? screenHeight - 51 : s.saturationY;
                            // Желтый цвет
                            guiGraphics.drawString(mc.font, text, x, y, 0xFFFFFF00, true);
                        }
                    } catch (Exception ignored) {}
                }

                if (s.showFoodSaturation) {
                    try {
                        String text = HudDataProvider.getFoodSaturationGain(player);
                        if (text != null) {
                            int x = s.foodSatX < 0 ? (screenWidth / 2) + 91 : s.foodSatX;
                            int y = s.foodSatY < 0 ? screenHeight - 39 : s.foodSatY;
                            // Светло-зеленый цвет
                            guiGraphics.drawString(mc.font, text, x, y, 0xFF55FF55, true);
                        }
                    } catch (Exception ignored) {}
                }
            }

            // 4. REDSTONE
            if (s.showRedstone) {
                try {
                    String info = RedstoneRuleManager.getRedstoneInfo(mc);
                    if (info != null && !info.isEmpty()) {
                        int x = s.redstoneX < 0 ? 6 : s.redstoneX;
                        // Redstone info defaults to x 6, y 54, below the top-left lines.
                        int y = s.redstoneY < 0 ? 54 : s.redstoneY;
                        // Оранжевый цвет
                        guiGraphics.drawString(mc.font, info, x, y, 0xFFFFAA00, true);
                    }
                } catch (Exception ignored) {}
            }

            
            // 5. ENTITY INFO
            if (s.showEntityInfo) {
                try {
                    // This element draws straight through the shared guiGraphics with the
                    // settings, so no position or color is chosen here.
                    AnimalDataProvider.render(guiGraphics, mc, s);
                } catch (Exception ignored) {}
            }

            // 6. CROP GROWTH
            if (s.showCropGrowth) {
                try {
                    // Crop status defaults to x 6, y 36.
                    String info = CropDataProvider.getCropGrowthInfo(mc);
                    if (info != null && !info.isEmpty()) {
                        int x = s.cropGrowthX < 0 ? 6 : s.cropGrowthX;
                        int y = s.cropGrowthY < 0 ? 36 : s.cropGrowthY;
                        // Светло-зеленый цвет (как у еды/прироста)
                        guiGraphics.drawString(mc.font, info, x, y, 0xFF55FF55, true);
                    }
                } catch (Exception ignored) {}
            }

            // 7. BLOCK TOOLTIP
            if (s.showBlockTooltip) {
                try {
                    // Given for any targeted block, crops included, whenever the tooltip element
                    // is enabled.
                    String tooltip = BlockTooltipManager.getBlockTooltip(mc);
                    if (tooltip != null && !tooltip.isEmpty()) {
                        int x = s.tooltipX < 0 ? 6 : s.tooltipX;
                        int y = s.tooltipY < 0 ? 36 : s.tooltipY;
                        // Бледно-зеленый цвет
                        guiGraphics.drawString(mc.font, tooltip, x, y, 0xFFAAFFAA, true);
                    }
                } catch (Exception ignored) {}
            }

            // Восстанавливаем матрицу модели и тест глубины
            guiGraphics.flush();
            guiGraphics.pose().popPose();
            // Text is only sent to the GPU at flush, so depth testing comes back on after it;
            // turning it on earlier would let world depth hide the text.
            RenderSystem.enableDepthTest();
        }
    }
}
