package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's FileConfiguration: top-level keys only, saved as YAML.
public abstract class FileConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean isString(String path) {
        return values.get(path) instanceof String;
    }

    public boolean isDouble(String path) {
        return values.get(path) instanceof Double;
    }

    public boolean isInt(String path) {
        return values.get(path) instanceof Integer;
    }

    public boolean isList(String path) {
        return values.get(path) instanceof List;
    }

    public boolean isBoolean(String path) {
        return values.get(path) instanceof Boolean;
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public String getString(String path) {
        return (String) values.get(path);
    }

    /**
     * A missing or non-numeric key throws in this stub, where Bukkit returns 0.0.
     */
    public double getDouble(String path) {
        return ((Number) values.get(path)).doubleValue();
    }

    /**
     * A missing key throws in this stub, where Bukkit returns false.
     */
    public boolean getBoolean(String path) {
        return (Boolean) values.get(path);
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        for (Object value : (List<?>) values.get(path)) {
            list.add(String.valueOf(value));
        }
        return list;
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(values));
    }
}
