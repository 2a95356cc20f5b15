package io.github.prototypez.appjoint;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for AppJoint's service lookup (io.github.prototypez:appjoint, not served). The library
 * fills its table from @ServiceProvider classes at build time; here the app registers each
 * implementation at start with {@link #register}, and {@link #service} hands it out.
 */
public final class AppJoint {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private AppJoint() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    /** The registered implementation of the type, or null when none is. */
    public static <T> T service(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
