// Paper API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.configuration.serialization.*;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.representer.Representer;

/** Top-level keys only; a serializable is its map with "==": its class. */
public class YamlConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        var config = new YamlConfiguration();
        try(var in = new FileInputStream(file)) {
            config.values.putAll((Map<String, Object>) read(new Yaml().load(in)));
        } catch(IOException e) {
            // An empty configuration.
        }
        return config;
    }

    public Object get(String path) { return values.get(path); }
    public void set(String path, Object value) { values.put(path, value); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        var representer = new Representer(new DumperOptions()) {{
            multiRepresenters.put(ConfigurationSerializable.class, data -> {
                var map = new LinkedHashMap<String, Object>(Map.of("==", data.getClass().getName()));
                map.putAll(((ConfigurationSerializable) data).serialize());
                return representData(map);
            });
        }};
        Files.writeString(file.toPath(), new Yaml(representer).dump(values));
    }

    @SuppressWarnings("unchecked")
    static Object read(Object value) {
        if(value instanceof List<?> l)
            return l.stream().map(YamlConfiguration::read).toList();
        if(!(value instanceof Map))
            return value;
        var map = (Map<String, Object>) value;
        map.replaceAll((k, v) -> read(v));
        // Plain nested maps stay Maps here, where Bukkit turns them into configuration sections.
        return map.containsKey("==") ? ConfigurationSerialization.deserializeObject(map) : map;
    }
}
