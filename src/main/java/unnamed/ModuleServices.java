/*
 * A static registry keyed by Class. Registering a type again replaces its service, and getService
 * returns null for a type never registered.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ModuleServices {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
