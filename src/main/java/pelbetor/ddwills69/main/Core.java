package pelbetor.ddwills69.main;

import pelbetor.ddwills69.commands.PelbetorCommand;
import pelbetor.ddwills69.commands.LockCommand;
import pelbetor.ddwills69.listeners.PlayerDeath;
import pelbetor.ddwills69.listeners.PlayerDropItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Settings are kept in static fields so that commands and listeners can read
 * them without a plugin reference.
 */
public class Core extends JavaPlugin {

    public static String locked_tag = null;
    public static double lock_cost = 0.0;
    public static double unlock_cost = 0.0;
    public static List<Material> lockable_items = new ArrayList<>();
    public static boolean no_lockable_items = false;
    public static boolean enabled = true;
    public static boolean unlock_on_death = false;
    public static String message_prefix = null;

    /**
     * Commands and listeners are registered before loadConfig runs. Until then they see the field
     * defaults above, such as enabled = true and a null locked_tag.
     */
    @Override
    public void onEnable() {
        // Register commands.
        // ===========================================================
        getCommand("lock").setExecutor(new LockCommand());
        getCommand("pelbetor").setExecutor(new PelbetorCommand());
        // ===========================================================

        // Register events.
        // ============================================================
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerDropItem(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new PlayerDeath(), this);
        // ============================================================

        // Load configuration file.
        loadConfig();

        // Setup vault dependency.
        setupEconomy();
    }

    @Override
    public void onDisable() {

    }

    /**
     * This stays null when no Vault Economy provider is registered.
     */
    public static Economy economy = null;

    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }

    /**
     * Runs on enable and on /pelbetor reload. Any key that is missing or has the wrong type is set
     * to its default and saved to the file at once.
     */
    public static void loadConfig() {
        Config config = new Config("config");
        FileConfiguration configfile = config.getConfig();

        // Check for locked_tag, creating if non-existent.
        if (!configfile.isString("locked_tag")) {
            // The file keeps the & form. Colour codes are translated only when the value is read
            // below.
            configfile.set("locked_tag", "&d&lLOCKED");
            config.saveConfig();
        }
        // Check for lock_cost, creating if non-existent.
        if (!configfile.isDouble("lock_cost") && !configfile.isInt("lock_cost")) {
            configfile.set("lock_cost", 0.0);
            config.saveConfig();
        }
        // Check for unlock_cost, creating if non-existent.
        if (!configfile.isDouble("unlock_cost") && !configfile.isInt("unlock_cost")) {
            configfile.set("unlock_cost", 0.0);
            config.saveConfig();
        }
        // Check for lockable_items, creating if non-existent.
        if (!configfile.isList("lockable_items")) {
            configfile.set("lockable_items", Arrays.asList("*"));
            config.saveConfig();
        }
        // Check for unlock_on_death, creating if non-existent.
        if(!configfile.isBoolean("unlock_on_death")) {
            configfile.set("unlock_on_death", true);
            config.saveConfig();
        }
        // Check for message_prefix, creating if non-existent.
        if (!configfile.isString("message_prefix")) {
            configfile.set("message_prefix", "&8[&6Don't Drop&8] ");
            config.saveConfig();
        }

        // Assign config values to class variables.
        locked_tag = ChatColor.translateAlternateColorCodes('&' , configfile.getString("locked_tag"));
        lock_cost = configfile.getDouble("lock_cost");
        unlock_cost = configfile.getDouble("unlock_cost");
        unlock_on_death = configfile.getBoolean("unlock_on_death");
        message_prefix = ChatColor.translateAlternateColorCodes('&', configfile.getString("message_prefix"));

        // Forget the previously loaded lockable items.
        lockable_items.clear();
        // Cleared first so that a reload drops materials removed from the config, and so that a
        // wildcard from an earlier load does not linger.
        no_lockable_items = false;

        // Is wild-card in lockable_items?
        if (configfile.getStringList("lockable_items").contains("*")) {
            // A "*" anywhere in the list wins. The other entries are then ignored and
            // lockable_items stays empty.
            no_lockable_items = true;
            return;
        }
        // if not, add items from config to list.
        for (String mat : configfile.getStringList("lockable_items")) {
            try {
                // Names must match Material constants exactly, for example DIAMOND_SWORD. A name
                // like diamond_sword fails, is logged, and is skipped.
                lockable_items.add(Material.valueOf(mat));
            } catch (Exception e) {
                Bukkit.getLogger().info(MessagesEnum.Cannot_Value_Of_Material.getMessage().replaceAll("%material%", mat));
            }
        }
    }

}
