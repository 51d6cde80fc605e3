// Stand-in for Forge's ModContainer: created by the host for each mod it loads; holds its extensions.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class ModContainer {
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();

    public <T extends IExtensionPoint<T>> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensions.put(point, extension);
    }

    public <T extends IExtensionPoint<T>> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(extensions.get(point)).map(supplier -> point.cast(supplier.get()));
    }
}
