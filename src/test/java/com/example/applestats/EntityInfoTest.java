/*
 * Sets the entity under the crosshair and checks one frame's recorded lines for its info: health
 * and armour, foods shown as icons or names, a breeding or growth status with a timer, and horse
 * taming data. The last test sets no crosshair entity and expects a hostile mob to be found
 * through the look direction alone.
 */
package com.example.applestats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.Test;

class EntityInfoTest extends StartedMod {

    private static final int RED = 0xFFFF5555, WHITE = 0xFFFFFFFF, GREEN = 0xFF55FF55, ORANGE = 0xFFFFAA00;

    private void assertDraws(String... lines) {
        List<String> frame = frame();
        assertTrue(frame.containsAll(List.of(lines)), frame::toString);
    }

    @Test
    void genericAnimalShowsHealthFoodsAndStatusAsIconsOrText() throws Exception {
        mc.crosshairPickEntity = new Cow(mc.level);
        assertDraws(text("❤ 10/10  Armor: 0", 6, 36, RED), "item minecraft:wheat 6,48", text("now", 26, 52, GREEN));

        restartWith("settings.json", "{\"showFoodAsText\": true}");
        mc.crosshairPickEntity = new Cow(mc.level);
        assertDraws(text("Wheat", 6, 48, WHITE), text("now", 42, 48, GREEN));
    }

    @Test
    void statusComesFromTheSingleplayerServerCopy() {
        Cow cow = new Cow(mc.level);
        cow.age = -1;
        Cow copy = new Cow(new ServerLevel());
        // The copy takes the client cow's UUID and goes into a server level registered under the
        // client level's dimension, so both refer to the same cow.
        copy.uuid = cow.uuid;
        copy.age = -24000;
        ((ServerLevel) copy.level()).addFreshEntity(copy);
        mc.singleplayerServer = new IntegratedServer();
        mc.singleplayerServer.levels.put(mc.level.dimension(), (ServerLevel) copy.level());
        mc.crosshairPickEntity = cow;
        // The timer follows the server age: -24000 ticks at 20 a second is 1200s, although the
        // client cow's age is only -1.
        assertDraws(text("to grow (1200s)", 26, 52, RED));

        cow.age = copy.age = 6000;
        // A positive age of 6000 ticks reads as a breeding wait of 300s.
        assertDraws(text("later (300s)", 26, 52, ORANGE));

        copy.age = 0;
        assertDraws(text("now", 26, 52, GREEN));
    }

    @Test
    void untamedHorseShowsTamingFoodsAndChance() {
        Horse horse = new Horse(mc.level);
        horse.temper = 35;
        mc.crosshairPickEntity = horse;
        assertDraws(text("❤ 22/22  Armor: 0", 6, 36, RED), text("Tame:", 6, 52, WHITE), "item minecraft:sugar 40,48",
                text("+3%", 43, 65, 0xFFFFFF55), "item minecraft:golden_apple 128,48", text("Chance: 35%", 154, 52, ORANGE));
    }

    @Test
    void tamedHorseShowsBoxedBreedAndHealFoods() {
        Horse horse = new Horse(mc.level);
        horse.tamed = true;
        mc.crosshairPickEntity = horse;
        // The gold fill from 72,48 and the green fill inside it box the golden carrot icon drawn
        // at 74,50.
        assertDraws(text("Breed", 6, 53, AnimalDataProvider.COLOR_BREED), text("Heal", 42, 53, GREEN),
                "fill 72,48 to 92,49 FFFFD700", "fill 73,49 to 91,50 FF55FF55", "item minecraft:golden_carrot 74,50",
                "fill 139,49 to 157,50 FF55FF55", "item minecraft:hay_block 206,50", text("now", 230, 53, GREEN));
    }

    @Test
    void tamedWolfShowsItsFoodsFromTheItemRegistry() {
        Wolf wolf = new Wolf(mc.level);
        wolf.tame = true;
        mc.crosshairPickEntity = wolf;
        List<String> frame = frame();
        assertTrue(frame.contains(text("Breed & Heal:", 6, 52, WHITE)), frame::toString);
        // The list of item lines must be exactly beef and then cooked beef, 18 pixels apart.
        assertEquals(List.of("item minecraft:beef 88,48", "item minecraft:cooked_beef 106,48"),
                frame.stream().filter(line -> line.startsWith("item ")).toList());
    }

    @Test
    void hostileMobInTheLookConeGetsOneLine() {
        Zombie zombie = new Zombie(mc.level);
        // The zombie stands 3 blocks ahead along z at the player's x; with a 10-degree downward
        // pitch, the look direction alone has to find it.
        zombie.setPos(10.6, 64, 2.6);
        mc.level.addFreshEntity(zombie);
        mc.player.xRot = 10;
        List<String> frame = frame();
        assertTrue(frame.contains(text("Zombie: 20/20 ❤  Armor: 2", 6, 36, RED)), frame::toString);
        // The hostile line replaces the generic health line, so no text may start with the heart.
        assertFalse(frame.stream().anyMatch(line -> line.startsWith("text \"❤")), frame::toString);
    }
}
