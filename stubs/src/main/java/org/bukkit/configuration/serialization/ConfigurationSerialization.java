// Paper API stand-in.
package org.bukkit.configuration.serialization;

import java.util.*;

public class ConfigurationSerialization {
    static final Map<String, Class<?>> classes = new HashMap<>();

    public static void registerClass(Class<? extends ConfigurationSerializable> type) { classes.put(type.getName(), type); }

    public static ConfigurationSerializable deserializeObject(Map<String, ?> map) {
        try {
            // Tries only a static deserialize(Map); Bukkit also tries valueOf and a Map
            // constructor.
            return (ConfigurationSerializable) classes.get((String) map.get("==")).getMethod("deserialize", Map.class).invoke(null, map);
        } catch(ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
