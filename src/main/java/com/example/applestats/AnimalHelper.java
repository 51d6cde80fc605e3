/*
 * Finds the living entity the player is aiming at and turns its data into HUD strings: a health
 * and armor line for non-animal mobs, a taming chance for horses, and a growth or breeding status
 * for animals. When an integrated single-player server is running, getServerEntity finds the same
 * entity on the server by UUID, so age, love state and temper are read from server data. Without
 * that server, those values fall back to client data or to null. Two static caches are shared by
 * all calls: FOOD_CACHE keeps one food list per entity type, and IN_LOVE_TRACKER keeps when each
 * animal was first seen in love. The love countdown only advances if getAnimalStatus is called
 * again and again.
 */
package com.example.applestats;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class AnimalHelper {

    /**
     * Filled lazily by getGeneralFoodItems and never cleared, so the item registry is scanned at
     * most once per entity type for the life of the game.
     */
    private static final Map<EntityType<?>, List<Item>> FOOD_CACHE = new HashMap<>();
    /**
     * Maps an animal's UUID to the wall-clock millis when it was first seen in love; an entry
     * expires 40 s after it is written, which outlives the 30 s countdown it feeds.
     */
    private static final Cache<UUID, Long> IN_LOVE_TRACKER = CacheBuilder.newBuilder()
            .expireAfterWrite(40, TimeUnit.SECONDS)
            .build();

    // Получение СУЩЕСТВА (Entity)
    public static LivingEntity getTargetEntity(Minecraft mc) {
        // Without a player or a loaded level there is nothing to aim from, so null is returned
        // before any search.
        LocalPlayer player = mc.player;
        if (player == null || mc.level == null) return null;

        // 1. Смотрим прямо в цель
        if (mc.crosshairPickEntity instanceof LivingEntity entity) {
            return entity;
        }

        // 2. Ищем по лучу взгляда
        double range = 6.0;
        double angleTolerance = 5.0; // в градусах

        // Fallback search: every living entity in a cube reaching 6 blocks past the player's
        // bounding box (a box, not a sphere) is a candidate, and the nearest one whose center lies
        // within 5 degrees of the view ray wins.
        Vec3 start = player.getEyePosition(1.0F);
        Vec3 look = player.getViewVector(1.0F);

        List<LivingEntity> candidates = mc.level.getEntitiesOfClass(LivingEntity.class,
                player.getBoundingBox().inflate(range),
                e -> e != player && e.isAlive());

        LivingEntity best = null;
        // Starting at Double.MAX_VALUE lets the first candidate inside the cone always become the
        // best.
        double bestScore = Double.MAX_VALUE;

        for (LivingEntity e : candidates) {
            Vec3 end = e.getBoundingBox().getCenter();
            Vec3 toTarget = end.subtract(start).normalize();
            // The dot product of the two unit vectors is the cosine of the angle between them;
            // clamping to [-1, 1] keeps rounding from pushing it past 1, where acos would return
            // NaN. A dot of 0.9962 gives about 5 degrees, right at the limit.
            double angle = Math.acos(Math.max(-1.0, Math.min(1.0, look.dot(toTarget)))) * 180.0 / Math.PI;

            if (angle <= angleTolerance) {
                // Squared distance from the eyes ranks candidates in the same order as true
                // distance, so no square root is needed.
                double distSq = start.distanceToSqr(end);
                if (distSq < bestScore) {
                    bestScore = distSq;
                    best = e;
                }
            }
        }

        // Null when no candidate falls inside the cone.
        return best;
    }

    // Готовая СТРОКА
    public static String getEntityInfo(Minecraft mc) {
        // Returns null both when nothing is targeted and when the target is an Animal.
        LivingEntity entity = getTargetEntity(mc);
        // Исключаем животных, строка только для остальных мобов
        if (entity != null && !(entity instanceof Animal)) {
            return formatEntityInfo(entity);
        }
        return null;
    }

    /**
     * %.0f rounds half up, so 7.5 health out of 20 shows as "8/20"; armor is the whole-number
     * armor value.
     */
    public static String formatEntityInfo(LivingEntity entity) {
        String name = entity.getName().getString();
        float health = entity.getHealth();
        float maxHealth = entity.getMaxHealth();
        int armor = entity.getArmorValue();

        // Формат: Имя: Здоровье/Макс ❤  Armor: Броня
        return String.format("%s: %.0f/%.0f ❤  Armor: %d", name, health, maxHealth, armor);
    }

    /**
     * Tests every registered item, as a one-item stack, against this animal's isFood. An exception
     * from one item is swallowed so the scan goes on. The list is computed with whichever animal
     * of the type asks first, and that same list object goes to every later caller, so changing it
     * changes the cache.
     */
    public static List<Item> getGeneralFoodItems(Animal animal) {
        EntityType<?> type = animal.getType();
        if (FOOD_CACHE.containsKey(type)) {
            return FOOD_CACHE.get(type);
        }
        List<Item> foods = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            ItemStack testStack = new ItemStack(item);
            try {
                if (animal.isFood(testStack)) {
                    foods.add(item);
                }
            } catch (Exception e) {
            }
        }
        FOOD_CACHE.put(type, foods);
        return foods;
    }

    // ==========================================
    // ЛОГИКА СЕРВЕРА
    // ==========================================

    private static LivingEntity getServerEntity(LivingEntity clientEntity) {
        // Any failure during the lookup falls through to the final null, so callers only need to
        // handle null.
        try {
            Minecraft mc = Minecraft.getInstance();
            // Серверная сущность доступна только в одиночной игре, иначе возвращаем null
            if (!mc.hasSingleplayerServer() || mc.getSingleplayerServer() == null) {
                return null;
            }

            // The server level is chosen by the client entity's dimension, and the entity inside
            // it by the client entity's UUID.
            ServerLevel serverLevel = mc.getSingleplayerServer().getLevel(clientEntity.level().dimension());
            if (serverLevel == null) return null;

            Entity serverEntity = serverLevel.getEntity(clientEntity.getUUID());
            if (serverEntity instanceof LivingEntity living) {
                return living;
            }
        } catch (Exception e) {
        }
        return null;
    }

    // ==========================================
    // ЛОГИКА ПРИРУЧЕНИЯ (STRICT CHECKS)
    // ==========================================

    /**
     * Проверка приручения.
     */
    public static boolean isTamedEntity(Animal animal) {
        // 1. Волки и Кошки
        if (animal instanceof TamableAnimal tamable) {
            return tamable.isTame();
        }
        // 2. Лошади (наследуют AbstractHorse)
        if (animal instanceof AbstractHorse horse) {
            return horse.isTamed();
        }

        // 3. Проверка для остальных (кастомные мобы)
        // Ищем публичный метод isTamed() в классе
        try {
            // getMethod only finds public methods, inherited ones included. A missing method, a
            // failed invoke, a non-Boolean result (ClassCastException) or a null result (unboxing
            // throws NullPointerException) all land in the catch below.
            Method isTamedMethod = animal.getClass().getMethod("isTamed");
            return (Boolean) isTamedMethod.invoke(animal);
        } catch (Exception e) {
            // Если метод не найден, значит скорее всего это обычная дикая скотина (курица, корова).
            // Возвращаем true, чтобы показать их статус.
            return true;
        }
    }

    /**
     * Temper is read from the server copy when there is one, otherwise from the client entity, and
     * is shown as a percentage of max temper. Float division is truncated toward zero: temper 2
     * with max 3 gives 66.66… and shows "Chance: 66%".
     */
    public static String getHorseTameChance(LivingEntity clientHorse) {
        LivingEntity serverEntity = getServerEntity(clientHorse);

        // В одиночной игре читаем серверные данные, иначе клиентские
        LivingEntity horseToRead = (serverEntity != null) ? serverEntity : clientHorse;

        // Используем встроенные методы: getTemper() и getMaxTemper()
        if (horseToRead instanceof AbstractHorse horse) {
            int temper = horse.getTemper();
            int maxTemper = horse.getMaxTemper();

            // A max of zero or less is replaced by 100 so the division below cannot divide by
            // zero.
            if (maxTemper <= 0) maxTemper = 100;

            int percent = (int) (((float) temper / maxTemper) * 100);

            // Формат выхода
            return "Chance: " + percent + "%";
        }

        // Фоллбек через рефлексию для прочих классов
        try {
            // Reflective path for entities that are not AbstractHorse; the (int) cast unboxes the
            // Integer that invoke returns, and any other result type throws and is caught.
            Method getTemper = horseToRead.getClass().getMethod("getTemper");
            Method getMaxTemper = horseToRead.getClass().getMethod("getMaxTemper");
            int temper = (int) getTemper.invoke(horseToRead);
            int maxTemper = (int) getMaxTemper.invoke(horseToRead);
            if (maxTemper <= 0) maxTemper = 100;
            int percent = (int) (((float) temper / maxTemper) * 100);
            return "Chance: " + percent + "%";
        } catch (Exception e) {
        }
        // Null when neither the typed path nor reflection yields a temper.
        return null;
    }

    /**
     * Only a positive server age counts as breeding cooldown ticks; the value is turned into
     * seconds at 20 ticks per second with integer division, so 6000 gives 300 and 19 gives 0.
     * Zero, negative or missing ages give null.
     */
    public static Integer getBreedingCooldownSeconds(Animal animal) {
        Integer serverAge = getServerAge(animal);

        if (serverAge != null && serverAge > 0) {
            return serverAge / 20;
        }
        return null;
    }

    /**
     * The checks run in a set order. Babies come first and are shown even when untamed. Then come
     * the taming filter, the type filter, the love countdown and the cooldown. Null means the
     * animal gets no status line.
     */
    public static String getAnimalStatus(Animal animal) {
        Integer serverAge = getServerAge(animal);
        UUID uuid = animal.getUUID();

        // Дети всегда показываем
        if (animal.isBaby()) {
            if (serverAge != null && serverAge < 0) {
                // A baby's age is negative and rises toward zero, so -2400 ticks shows "to grow
                // (120s)". Without a server age only "to grow" is shown.
                int secondsLeft = Math.abs(serverAge) / 20;
                return "to grow (" + secondsLeft + "s)";
            } else {
                return "to grow";
            }
        }

        // === ПРОВЕРКА ПРИРУЧЕНИЯ ===
        // Неприрученных не показываем
        if (!isTamedEntity(animal)) return null;

        // === Фильтр мулов, зомби- и скелетов-лошадей ===
        ResourceLocation typeId = BuiltInRegistries.ENTITY_TYPE.getKey(animal.getType());
        // An unregistered type gets an empty path, which matches none of the excluded ids.
        String entityPath = (typeId != null) ? typeId.getPath() : "";
        // Only the path is compared and the namespace is ignored, so a type from any namespace
        // with one of these paths is hidden too.
        if (entityPath.equals("mule") || entityPath.equals("zombie_horse") || entityPath.equals("skeleton_horse")) {
            return null;
        }
        // ==========================================

        if (isAnimalInLove(animal)) {
            // The countdown runs from when this code first saw the love state, not from when it
            // began. For example, first seen 12.5 s ago gives elapsed 12 and "finding lover
            // (18s)". Past 30 s the value is clamped to 0.
            long currentTime = System.currentTimeMillis();
            Long startTime = IN_LOVE_TRACKER.getIfPresent(uuid);

            if (startTime == null) {
                startTime = currentTime;
                IN_LOVE_TRACKER.put(uuid, startTime);
            }

            long elapsedSeconds = (currentTime - startTime) / 1000;
            long remainingSeconds = 30 - elapsedSeconds;

            if (remainingSeconds < 0) remainingSeconds = 0;

            return "finding lover (" + remainingSeconds + "s)";
        } else {
            // Leaving love clears the start time, so the next love phase counts down from 30
            // again.
            IN_LOVE_TRACKER.invalidate(uuid);
            Integer cooldownSeconds = getBreedingCooldownSeconds(animal);

            // A missing server age also gives null here, so without an integrated server every
            // adult that is not in love shows "now".
            if (cooldownSeconds != null) {
                return "later (" + cooldownSeconds + "s)";
            } else {
                return "now";
            }
        }
    }

    /**
     * The server's love flag is preferred; the client flag is used only when no server copy of the
     * animal is found.
     */
    private static boolean isAnimalInLove(Animal animal) {
        LivingEntity serverEntity = getServerEntity(animal);
        if (serverEntity instanceof Animal serverAnimal) {
            return serverAnimal.isInLove();
        }
        return animal.isInLove();
    }

    /**
     * Null when there is no integrated server, or when the server entity is not an AgeableMob.
     */
    private static Integer getServerAge(Animal animal) {
        LivingEntity serverEntity = getServerEntity(animal);

        if (serverEntity instanceof AgeableMob serverAgeable) {
            return serverAgeable.getAge();
        }
        return null;
    }
}
