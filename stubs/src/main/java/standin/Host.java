// Stand-in for the part of Forge and the Minecraft client that start a client mod and draw its frames:
// reads the mod id from META-INF/mods.toml, constructs its @Mod class, registers the @SubscribeEvent
// methods of its @Mod.EventBusSubscriber classes on the bus each names, posts FMLClientSetupEvent, and
// posts one RenderTickEvent a frame. Only mods loaded from a classes folder (as Maven runs them) are found.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

public final class Host {
    private static final Map<Mod.EventBusSubscriber.Bus, List<Method>> BUSES = new EnumMap<>(Mod.EventBusSubscriber.Bus.class);

    /** Starts a new client with its game dir at gameDir, loads the mod and runs its client setup. */
    public static Minecraft start(Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        Minecraft mc = Minecraft.restart();
        BUSES.clear();
        ClassLoader loader = Host.class.getClassLoader();
        Path modsToml = Path.of(loader.getResource("META-INF/mods.toml").toURI());
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(modsToml));
        if (!modId.find()) throw new IllegalStateException("No modId in " + modsToml);
        Path root = modsToml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                ModList.get().mods.put(mod.value(), new ModContainer());
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId.group(1)) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) {
                        BUSES.computeIfAbsent(subscriber.bus(), bus -> new ArrayList<>()).add(method);
                    }
                }
            }
        }
        post(Mod.EventBusSubscriber.Bus.MOD, new FMLClientSetupEvent());
        return mc;
    }

    /** Renders one frame and returns what it drew, one readable line a call. */
    public static List<String> frame() {
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();
        buffers.drawn = List.of();
        post(Mod.EventBusSubscriber.Bus.FORGE, new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        return buffers.drawn;
    }

    private static void post(Mod.EventBusSubscriber.Bus bus, Object event) {
        for (Method method : BUSES.getOrDefault(bus, List.of())) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(null, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Handler " + method + " failed", e);
                }
            }
        }
    }
}
