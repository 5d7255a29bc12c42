package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's YamlConfiguration: a file that can't be read gives an empty configuration.
public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> map = new Yaml().load(reader);
            if (map != null) {
                config.values.putAll(map);
            }
        } catch (IOException e) {
            // Left empty.
        }
        return config;
    }
}
