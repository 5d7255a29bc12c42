/*
 * Ties one YAML file in the Core plugin's data folder to a configuration that is read once, at
 * construction. Reads and sets then act on that in-memory copy until saveConfig writes it back.
 */
package pelbetor.ddwills69.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, named after the given name.
 */
public class Config {

    private File file;
    private FileConfiguration config;

    public Config(String name) {
        file = new File(JavaPlugin.getPlugin(Core.class).getDataFolder(), name + ".yml");
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            // A failed save is only logged. The in-memory values stay as they are, and the caller
            // gets no error.
            Bukkit.getLogger().warning("Could not save " + file + ": " + e);
        }
    }
}
