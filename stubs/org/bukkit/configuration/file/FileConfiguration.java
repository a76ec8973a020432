// Stand-in for the server (Bukkit API), written for this plugin and its tests; not the real API.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A plugin's config.yml; a key that it lacks is taken from the defaults. */
public class FileConfiguration {
    private final Map<String, Object> values, defaults;

    public FileConfiguration(InputStream values, InputStream defaults) {
        this.values = read(values);
        this.defaults = read(defaults);
    }

    private static Map<String, Object> read(InputStream in) {
        if (in == null) {
            return new HashMap<>();
        }
        try (InputStream yaml = in) {
            Map<String, Object> map = new Yaml().load(yaml);
            return map == null ? new HashMap<>() : map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(String path) {
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value instanceof Boolean && (Boolean) value;
    }
}
