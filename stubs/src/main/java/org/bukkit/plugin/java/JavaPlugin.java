package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

// Stand-in for Bukkit's JavaPlugin: the server sets its data folder and its commands.
public abstract class JavaPlugin {
    /**
     * This field is public and the server here sets it directly, whereas Bukkit sets the data
     * folder while initializing the plugin.
     */
    public File dataFolder;
    public final Map<String, Command> commands = new HashMap<>();

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(Bukkit.getServer().plugin);
    }
}
