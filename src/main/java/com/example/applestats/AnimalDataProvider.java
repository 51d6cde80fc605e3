/*
 * Builds and draws an on-screen panel for the animal the player is looking at: a health and armor
 * line, a status, and the items that tame, breed or heal it. render checks the settings and calls
 * getData. getData looks up the entity type's registry path in a static handler map, which is
 * filled once at class load, and otherwise falls back to the general food items from AnimalHelper.
 * Each result is an AnimalData in one of two shapes: a label-plus-items standard layout, or a
 * boxed layout where each food icon carries colored borders explained by legend entries. The
 * showFoodAsText setting switches both renderers between a single text row and item icons.
 */
package com.example.applestats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AnimalDataProvider {

    /**
     * ARGB colors. COLOR_HEAL serves as a legend color, as a border color, and as the color of the
     * "now" status in getStatusColor, so changing it recolors all three.
     */
    public static final int COLOR_HEAL = 0xFF55FF55;
    public static final int COLOR_BREED = 0xFFFFD700;

    /**
     * Result of a lookup; isBoxed picks which renderer draws it. Null lists are swapped for empty
     * lists so the renderers can iterate without checks, but label strings are not guarded and the
     * standard renderer calls isEmpty on them, so callers pass "" rather than null.
     */
    public static class AnimalData {
        public final String healthLine;
        public final String status;

        public final String primaryLabel;
        public final List<Item> primaryItems;
        public final List<String> primarySubtexts;

        public final String secondaryLabel;
        public final List<Item> secondaryItems;

        public final String extraInfo;

        public final boolean isBoxed;
        public final List<LegendEntry> legends;
        public final List<FoodEntry> boxedFoods;

        /**
         * Standard layout. primarySubtexts pair with primaryItems by index, and a shorter subtext
         * list simply leaves the later items unlabeled. A null status or extraInfo is skipped when
         * drawn.
         */
        public AnimalData(String healthLine, String status, String primaryLabel, List<Item> primaryItems, List<String> primarySubtexts, String secondaryLabel, List<Item> secondaryItems, String extraInfo) {
            this.healthLine = healthLine; this.status = status; this.primaryLabel = primaryLabel;
            this.primaryItems = primaryItems != null ? primaryItems : List.of();
            this.primarySubtexts = primarySubtexts != null ? primarySubtexts : List.of();
            this.secondaryLabel = secondaryLabel; this.secondaryItems = secondaryItems != null ? secondaryItems : List.of();
            this.extraInfo = extraInfo; this.isBoxed = false; this.legends = List.of(); this.boxedFoods = List.of();
        }

        /**
         * Boxed layout. The unused standard-layout fields are filled with empty values so no field
         * of a boxed result is null except status and extraInfo.
         */
        public AnimalData(String healthLine, String status, List<LegendEntry> legends, List<FoodEntry> boxedFoods, String extraInfo) {
            this.healthLine = healthLine; this.status = status; this.primaryLabel = ""; this.primaryItems = List.of();
            this.primarySubtexts = List.of(); this.secondaryLabel = ""; this.secondaryItems = List.of();
            this.extraInfo = extraInfo; this.isBoxed = true;
            this.legends = legends != null ? legends : List.of();
            this.boxedFoods = boxedFoods != null ? boxedFoods : List.of();
        }
    }

    /**
     * Drawn before the food icons in its own color, so the player can match it to the border
     * colors of the boxes.
     */
    public record LegendEntry(String text, int color) {}

    /**
     * With two or more borderColors, the first draws an outer box and the second an inner box, and
     * any further colors are ignored. One color draws only the inner box, and an empty list draws
     * none. The convenience constructor wraps a single color.
     */
    public record FoodEntry(Item item, List<Integer> borderColors, String subtext) {
        public FoodEntry(Item item, int color, String subtext) {
            this(item, List.of(color), subtext);
        }
    }

    /**
     * The map is keyed by the registry path alone (e.g. "horse"), so ids from other namespaces
     * that share a path also hit these handlers.
     */
    private record SpecialHandler(BiFunction<Animal, Boolean, AnimalData> handler) {}
    private static final Map<String, SpecialHandler> SPECIAL_ANIMALS = new HashMap<>();

    static {
        // Horse and donkey share one handler; the boolean passed in is the tamed flag computed in
        // getData.
        SPECIAL_ANIMALS.put("horse", new SpecialHandler(AnimalDataProvider::handleEquine));
        SPECIAL_ANIMALS.put("donkey", new SpecialHandler(AnimalDataProvider::handleEquine));

        // An untamed mule shows the same tame list and chance as the equine handler. A tamed mule
        // gets only a Heal legend and six heal-bordered foods, with no breed entries.
        SPECIAL_ANIMALS.put("mule", new SpecialHandler((animal, isTamed) -> {
            String healthLine = getHealthLine(animal);
            String status = AnimalHelper.getAnimalStatus(animal);
            if (!isTamed) {
                return new AnimalData(healthLine, status, "Tame:", List.of(Items.SUGAR, Items.WHEAT, Items.APPLE, Items.GOLDEN_CARROT, Items.GOLDEN_APPLE), List.of("+3%", "+3%", "+3%", "+5%", "+10%"), "", List.of(), AnimalHelper.getHorseTameChance(animal));
            } else {
                return new AnimalData(healthLine, status, List.of(new LegendEntry("Heal", COLOR_HEAL)), List.of(
                        new FoodEntry(Items.SUGAR, COLOR_HEAL, null), new FoodEntry(Items.WHEAT, COLOR_HEAL, null),
                        new FoodEntry(Items.APPLE, COLOR_HEAL, null), new FoodEntry(Items.GOLDEN_CARROT, COLOR_HEAL, null),
                        new FoodEntry(Items.GOLDEN_APPLE, COLOR_HEAL, null), new FoodEntry(Items.HAY_BLOCK, COLOR_HEAL, null)
                ), null);
            }
        }));

        // Llama and trader llama share one handler.
        SPECIAL_ANIMALS.put("llama", new SpecialHandler(AnimalDataProvider::handleLlama));
        SPECIAL_ANIMALS.put("trader_llama", new SpecialHandler(AnimalDataProvider::handleLlama));

        // The camel ignores the tamed flag and always shows a single breed-and-heal item.
        SPECIAL_ANIMALS.put("camel", new SpecialHandler((animal, isTamed) -> {
            return new AnimalData(getHealthLine(animal), AnimalHelper.getAnimalStatus(animal), "Breed & Heal:", List.of(Items.CACTUS), List.of(), "", List.of(), null);
        }));

        // The zombie horse also ignores the tamed flag and shows one heal item.
        SPECIAL_ANIMALS.put("zombie_horse", new SpecialHandler((animal, isTamed) -> {
            return new AnimalData(getHealthLine(animal), AnimalHelper.getAnimalStatus(animal), "Heal:", List.of(Items.RED_MUSHROOM), List.of(), "", List.of(), null);
        }));

        // An untamed wolf shows a bone with a fixed "33%" subtext. Once tamed, its list comes from
        // AnimalHelper's general food lookup, just as it does for unlisted animals.
        SPECIAL_ANIMALS.put("wolf", new SpecialHandler((animal, isTamed) -> {
            String healthLine = getHealthLine(animal);
            String status = AnimalHelper.getAnimalStatus(animal);
            if (!isTamed) {
                return new AnimalData(healthLine, status, "Tame:", List.of(Items.BONE), List.of("33%"), "", List.of(), null);
            } else {
                return new AnimalData(healthLine, status, "Breed & Heal:", AnimalHelper.getGeneralFoodItems(animal), List.of(), "", List.of(), null);
            }
        }));
    }

    /**
     * Draws nothing when the panel is disabled or no level is loaded. Any exception from a lookup
     * or draw call is caught here, so a failure drops the rest of this frame's panel instead of
     * reaching the caller.
     */
    public static void render(GuiGraphics guiGraphics, Minecraft mc, ApplestatSettings s) {
        if (!s.showEntityInfo || mc.level == null) return;

        try {
            AnimalData data = getData(mc);

            if (data != null) {
                // A negative configured coordinate means "use the default", which puts the panel
                // at (6, 36).
                int x = s.entityInfoX < 0 ? 6 : s.entityInfoX;
                int y = s.entityInfoY < 0 ? 36 : s.entityInfoY;
                guiGraphics.drawString(mc.font, data.healthLine, x, y, 0xFFFF5555, true);

                y += 12; // Fixed spacing regardless of item sizes

                if (data.isBoxed) {
                    renderBoxedAnimal(guiGraphics, mc, s, data, x, y);
                } else {
                    renderStandardAnimal(guiGraphics, mc, s, data, x, y);
                }
            }

            // getData returns null for anything that is not an Animal, and this branch requires a
            // non-Animal. The two blocks therefore never draw for the same target, which is why
            // they can share the same origin.
            LivingEntity target = AnimalHelper.getTargetEntity(mc);
            if (target != null && !(target instanceof Animal)) {
                String info = AnimalHelper.getEntityInfo(mc);
                if (info != null) {
                    int x = s.entityInfoX < 0 ? 6 : s.entityInfoX;
                    int y = s.entityInfoY < 0 ? 36 : s.entityInfoY;
                    guiGraphics.drawString(mc.font, info, x, y, 0xFFFF5555, true);
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * In both modes a running iconX advances by each piece's measured width plus a gap, so the
     * legends, foods, status and extra info are laid out left to right on one row.
     */
    private static void renderBoxedAnimal(GuiGraphics guiGraphics, Minecraft mc, ApplestatSettings s, AnimalData data, int x, int y) {
        if (s.showFoodAsText) {
            int iconX = x;
            for (LegendEntry legend : data.legends) {
                guiGraphics.drawString(mc.font, legend.text(), iconX, y, legend.color(), true);
                iconX += mc.font.width(legend.text()) + 6;
            }
            List<String> foodStrings = new ArrayList<>();
            for (FoodEntry entry : data.boxedFoods) {
                // A fresh ItemStack of the item is built only to read its localized display name.
                String name = new ItemStack(entry.item()).getHoverName().getString();
                if (entry.subtext() != null) name += " (" + entry.subtext() + ")";
                foodStrings.add(name);
            }
            String itemsStr = String.join(", ", foodStrings);
            guiGraphics.drawString(mc.font, itemsStr, iconX, y, 0xFFFFFFFF, true);
            iconX += mc.font.width(itemsStr) + 6;

            if (data.status != null) {
                int color = getStatusColor(data.status);
                guiGraphics.drawString(mc.font, data.status, iconX, y, color, true);
                iconX += mc.font.width(data.status) + 10;
            }
            if (data.extraInfo != null) {
                guiGraphics.drawString(mc.font, "| " + data.extraInfo, iconX, y, 0xFFFFAA00, true);
            }
        } else {
            int iconX = x;
            for (LegendEntry legend : data.legends) {
                // Text is shifted down 5 pixels so it sits beside the 20-pixel-tall boxes instead
                // of along their top edge.
                guiGraphics.drawString(mc.font, legend.text(), iconX, y + 5, legend.color(), true);
                iconX += mc.font.width(legend.text()) + 6;
            }

            for (FoodEntry entry : data.boxedFoods) {
                List<Integer> colors = entry.borderColors();
                // Take a golden carrot for a tamed horse: a gold 20x20 box at iconX, then a green
                // 18x18 box at iconX+1. A heal-only food gets just the 18x18 box, so both kinds of
                // icon line up.
                if (colors.size() >= 2) {
                    drawBox(guiGraphics, iconX, y, 20, 20, colors.get(0));
                    drawBox(guiGraphics, iconX + 1, y + 1, 18, 18, colors.get(1));
                } else if (colors.size() == 1) {
                    drawBox(guiGraphics, iconX + 1, y + 1, 18, 18, colors.get(0));
                }

                guiGraphics.pose().pushPose();
                // Raising z by 150 draws the item above the boxes already drawn. Push and pop
                // restore the pose so later draws are not shifted.
                guiGraphics.pose().translate(0, 0, 150);
                // The inner box covers iconX+1 to iconX+18, so its interior starts at iconX+2 and
                // fits the 16-pixel item exactly.
                guiGraphics.renderItem(new ItemStack(entry.item()), iconX + 2, y + 2);
                guiGraphics.pose().popPose();

                // Each step is a 20-pixel box plus a 2-pixel gap.
                iconX += 22;
            }

            if (data.status != null) {
                iconX += 4;
                int color = getStatusColor(data.status);
                guiGraphics.drawString(mc.font, data.status, iconX, y + 5, color, true);
                iconX += mc.font.width(data.status) + 10;
            }

            if (data.extraInfo != null) {
                iconX += 4;
                guiGraphics.drawString(mc.font, data.extraInfo, iconX, y + 5, 0xFFFFAA00, true);
            }
        }
    }

    /**
     * Text mode puts the label, the item names with their subtexts, the status and the extra info
     * on one row, with an optional grey secondary row 11 pixels below. Icon mode draws the label,
     * then the icons with small subtexts, then the status and extra info, and a secondary icon row
     * below.
     */
    private static void renderStandardAnimal(GuiGraphics guiGraphics, Minecraft mc, ApplestatSettings s, AnimalData data, int x, int y) {
        if (s.showFoodAsText) {
            int iconX = x;
            String primaryStr = "";
            if (!data.primaryLabel.isEmpty()) primaryStr += data.primaryLabel + " ";

            List<String> itemNames = new ArrayList<>();
            for (int i = 0; i < data.primaryItems.size(); i++) {
                String name = new ItemStack(data.primaryItems.get(i)).getHoverName().getString();
                // Subtexts match items by index. For example, five tame items with five subtexts
                // give entries like "Sugar (+3%)".
                if (data.primarySubtexts != null && i < data.primarySubtexts.size()) {
                    name += " (" + data.primarySubtexts.get(i) + ")";
                }
                itemNames.add(name);
            }
            String itemsStr = String.join(", ", itemNames);
            // "[NO FOOD]" appears only when both the label and the item list are empty. A label
            // with no items prints the label and a trailing space alone.
            primaryStr += itemsStr.isEmpty() && data.primaryLabel.isEmpty() ? "[NO FOOD]" : itemsStr;

            guiGraphics.drawString(mc.font, primaryStr, iconX, y, 0xFFFFFFFF, true);
            iconX += mc.font.width(primaryStr) + 6;

            if (data.status != null) {
                int color = getStatusColor(data.status);
                guiGraphics.drawString(mc.font, data.status, iconX, y, color, true);
                iconX += mc.font.width(data.status) + 10;
            }

            if (data.extraInfo != null) {
                guiGraphics.drawString(mc.font, "| " + data.extraInfo, iconX, y, 0xFFFFAA00, true);
            }

            // The secondary row needs both a label and at least one item; either one empty
            // suppresses it.
            if (!data.secondaryLabel.isEmpty() && !data.secondaryItems.isEmpty()) {
                y += 11;
                String secStr = data.secondaryLabel + " " + data.secondaryItems.stream()
                        .map(item -> new ItemStack(item).getHoverName().getString())
                        .collect(Collectors.joining(", "));
                guiGraphics.drawString(mc.font, secStr, x, y, 0xFFAAAAAA, true);
            }

        } else {
            // With subtexts, icons are spaced 22 pixels apart to leave room for the labels beneath
            // them. Without them the step is 18, a 16-pixel icon plus a 2-pixel gap.
            boolean hasSubtext = data.primarySubtexts != null && !data.primarySubtexts.isEmpty();
            int iconSpacing = hasSubtext ? 22 : 18;
            int iconX = x;

            // Unlike text mode, the label is dropped when there are no items to follow it.
            if (!data.primaryLabel.isEmpty() && !data.primaryItems.isEmpty()) {
                guiGraphics.drawString(mc.font, data.primaryLabel, iconX, y + 4, 0xFFFFFFFF, true);
                iconX += mc.font.width(data.primaryLabel) + 4;
            }

            for (int i = 0; i < data.primaryItems.size(); i++) {
                Item item = data.primaryItems.get(i);

                guiGraphics.pose().pushPose();
                guiGraphics.pose().translate(0, 0, 150);
                guiGraphics.renderItem(new ItemStack(item), iconX, y);
                guiGraphics.pose().popPose();

                if (hasSubtext && i < data.primarySubtexts.size()) {
                    String subtext = data.primarySubtexts.get(i);

                    guiGraphics.pose().pushPose();

                    // The origin moves to the icon's horizontal center (iconX+8), just below the
                    // 16-pixel icon (y+17), at z 200 above the item. After scaling to 0.6, drawing
                    // at minus half the width centers the text: a width of 20 starts at -10
                    // scaled, which is 6 screen pixels left of center.
                    guiGraphics.pose().translate(iconX + 8, y + 17, 200);
                    guiGraphics.pose().scale(0.6f, 0.6f, 1f);

                    int textWidth = mc.font.width(subtext);
                    guiGraphics.drawString(mc.font, subtext, (-textWidth / 2), 0, 0xFFFFFF55, true);

                    guiGraphics.pose().popPose();
                }

                iconX += iconSpacing;
            }

            if (data.status != null) {
                iconX += 2;

                int color = getStatusColor(data.status);
                guiGraphics.drawString(mc.font, data.status, iconX, y + 4, color, true);
                iconX += mc.font.width(data.status) + 10;
            }

            if (data.extraInfo != null) {
                iconX += 4;

                guiGraphics.drawString(mc.font, data.extraInfo, iconX, y + 4, 0xFFFFAA00, true);
            }

            if (!data.secondaryLabel.isEmpty() && !data.secondaryItems.isEmpty()) {
                // The secondary row drops further when subtext labels sit under the primary icons,
                // 24 pixels instead of 18.
                y += hasSubtext ? 24 : 18;
                int secIconX = x;

                guiGraphics.drawString(mc.font, data.secondaryLabel, secIconX, y + 4, 0xFFAAAAAA, true);
                secIconX += mc.font.width(data.secondaryLabel) + 4;

                for (Item item : data.secondaryItems) {
                    guiGraphics.pose().pushPose();
                    guiGraphics.pose().translate(0, 0, 150);
                    guiGraphics.renderItem(new ItemStack(item), secIconX, y);
                    guiGraphics.pose().popPose();
                    secIconX += 18;
                }
            }
        }
    }

    /**
     * Returns null for a missing or non-Animal target, because instanceof is false for null. A
     * null registry key becomes "", which matches no handler. Unlisted animals get no label, the
     * general food list and no extra info.
     */
    public static AnimalData getData(Minecraft mc) {
        LivingEntity target = AnimalHelper.getTargetEntity(mc);

        if (target instanceof Animal animal) {

            // Only the path of the key is used, which is what the handler map is keyed on.
            ResourceLocation typeId = BuiltInRegistries.ENTITY_TYPE.getKey(animal.getType());
            String entityName = typeId != null ? typeId.getPath() : "";
            boolean isTamed = AnimalHelper.isTamedEntity(animal);

            if (SPECIAL_ANIMALS.containsKey(entityName)) {
                return SPECIAL_ANIMALS.get(entityName).handler().apply(animal, isTamed);
            }

            String healthLine = getHealthLine(animal);
            String status = AnimalHelper.getAnimalStatus(animal);
            List<Item> generalFoods = AnimalHelper.getGeneralFoodItems(animal);
            return new AnimalData(healthLine, status, "", generalFoods, List.of(), "", List.of(), null);
        }
        return null;
    }

    private static String getHealthLine(Animal animal) {
        // %.0f rounds health to whole numbers, so 7.5 of 20.0 prints as "8/20". Armor is already
        // an integer.
        return String.format("❤ %.0f/%.0f  Armor: %d", animal.getHealth(), animal.getMaxHealth(), animal.getArmorValue());
    }

    /**
     * An untamed animal shows its tame foods with percentage subtexts, plus the tame chance as
     * extra info. A tamed one gets the boxed layout: foods that both breed and heal carry a gold
     * outer and green inner border, and heal-only foods carry just the green inner one.
     */
    private static AnimalData handleEquine(Animal animal, boolean isTamed) {
        String healthLine = getHealthLine(animal);
        String status = AnimalHelper.getAnimalStatus(animal);
        if (!isTamed) {
            return new AnimalData(healthLine, status, "Tame:", List.of(Items.SUGAR, Items.WHEAT, Items.APPLE, Items.GOLDEN_CARROT, Items.GOLDEN_APPLE), List.of("+3%", "+3%", "+3%", "+5%", "+10%"), "", List.of(), AnimalHelper.getHorseTameChance(animal));
        } else {
            return new AnimalData(healthLine, status, List.of(
                    new LegendEntry("Breed", COLOR_BREED),
                    new LegendEntry("Heal", COLOR_HEAL)
            ), List.of(
                    new FoodEntry(Items.GOLDEN_CARROT, List.of(COLOR_BREED, COLOR_HEAL), null),
                    new FoodEntry(Items.GOLDEN_APPLE, List.of(COLOR_BREED, COLOR_HEAL), null),
                    new FoodEntry(Items.ENCHANTED_GOLDEN_APPLE, List.of(COLOR_BREED, COLOR_HEAL), null),
                    new FoodEntry(Items.SUGAR, COLOR_HEAL, null),
                    new FoodEntry(Items.WHEAT, COLOR_HEAL, null),
                    new FoodEntry(Items.APPLE, COLOR_HEAL, null),
                    new FoodEntry(Items.HAY_BLOCK, COLOR_HEAL, null)
            ), null);
        }
    }

    /**
     * Same structure as handleEquine with llama foods. A tamed llama's hay block both breeds and
     * heals, while wheat only heals.
     */
    private static AnimalData handleLlama(Animal animal, boolean isTamed) {
        String healthLine = getHealthLine(animal);
        String status = AnimalHelper.getAnimalStatus(animal);
        if (!isTamed) {
            return new AnimalData(healthLine, status, "Tame:", List.of(Items.WHEAT, Items.HAY_BLOCK), List.of("+3%", "+6%"), "", List.of(), AnimalHelper.getHorseTameChance(animal));
        } else {
            return new AnimalData(healthLine, status, List.of(
                    new LegendEntry("Breed", COLOR_BREED),
                    new LegendEntry("Heal", COLOR_HEAL)
            ), List.of(
                    new FoodEntry(Items.HAY_BLOCK, List.of(COLOR_BREED, COLOR_HEAL), null),
                    new FoodEntry(Items.WHEAT, COLOR_HEAL, null)
            ), null);
        }
    }

    /**
     * Draws a 1-pixel outline from four fills. The top and bottom rows span the full width, and
     * the side columns cover only the rows between them. For a 20x20 box at (0,0), the sides cover
     * y 1 to 19 at x 0 and x 19.
     */
    private static void drawBox(GuiGraphics guiGraphics, int x, int y, int width, int height, int color) {
        guiGraphics.fill(x, y, x + width, y + 1, color);
        guiGraphics.fill(x, y + height - 1, x + width, y + height, color);
        guiGraphics.fill(x, y + 1, x + 1, y + height - 1, color);
        guiGraphics.fill(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    /**
     * Checks run in order and the first match wins. "now" must match exactly, "later" and "finding
     * lover" are prefixes, and "Taming" counts anywhere in the string. Anything else is pale
     * green. Callers skip a null status before calling.
     */
    private static int getStatusColor(String status) {
        if (status.equals("now")) return COLOR_HEAL;
        if (status.startsWith("later")) return 0xFFFFAA00;
        if (status.startsWith("finding lover")) return 0xFFFF55FF;
        if (status.startsWith("to grow") || status.contains("Taming")) return 0xFFFF5555;
        return 0xFFAAFFAA;
    }
}
