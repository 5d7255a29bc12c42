/*
 * Unlike Bukkit's Server, which is an interface that the running server implements, this class
 * loads one plugin from its plugin.yml, registers an in-memory economy and turns console lines
 * into commands and events. Its line syntax exists only here.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for a Bukkit server with Vault and an economy plug-in: it loads one plug-in and takes
// console lines.
public class Server {
    static final String USAGE = "Lines: /<command> [args], or <player> and one of: hold <MATERIAL>, perm <node>,"
            + " money <amount>, /<command> [args], drop, die [keep], look";

    public final PrintStream out;
    public final World world = new World();
    public final JavaPlugin plugin;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Economy economy = new Economy();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender("console") {
        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    };

    // Loads the plug-in from a jar, or a folder of classes, and enables it.
    public Server(File jar, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new Command());
        }
        servicesManager.register(Economy.class, economy);
        plugin.onEnable();
        out.println("Enabled " + description.get("name") + ".");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public void line(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                command(console, words, 0);
                return;
            }
            Player player = players.computeIfAbsent(words[0], Player::new);
            PlayerInventory inventory = player.getInventory();
            switch (words[1]) {
                case "hold" -> {
                    inventory.items.add(new ItemStack(Material.valueOf(words[2])));
                    inventory.hand = inventory.items.size() - 1;
                }
                case "perm" -> player.permissions.add(words[2]);
                case "money" -> economy.balances.put(player, Double.parseDouble(words[2]));
                case "drop" -> {
                    if (inventory.hand < 0) {
                        return;
                    }
                    ItemStack item = inventory.getItemInHand();
                    PlayerDropItemEvent event = new PlayerDropItemEvent(player, new Item(item));
                    pluginManager.callEvent(event);
                    if (!event.isCancelled()) {
                        inventory.items.remove(inventory.hand);
                        inventory.hand = -1;
                        world.ground.add(item);
                    }
                }
                case "die" -> {
                    boolean keep = words.length > 2 && words[2].equals("keep");
                    PlayerDeathEvent event = new PlayerDeathEvent(player, new ArrayList<>(inventory.items.stream().map(ItemStack::clone).toList()), keep);
                    pluginManager.callEvent(event);
                    world.ground.addAll(event.getDrops());
                    if (!keep) {
                        inventory.items.clear();
                        inventory.hand = -1;
                    }
                }
                case "look" -> out.println(player.name + " holds " + inventory.getItemInHand() + ", balance "
                        + (economy.hasAccount(player) ? economy.getBalance(player) : "none") + ", on the ground " + world.ground);
                default -> command(player, words, 1);
            }
        } catch (Exception e) {
            out.println("Could not run that line (" + e + "). " + USAGE);
        }
    }

    private void command(CommandSender sender, String[] words, int at) {
        Command command = plugin.getCommand(words[at].substring(1));
        if (!words[at].startsWith("/")) {
            out.println(USAGE);
        } else if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[at].substring(1), Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args[0]), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.line(line);
        }
        server.plugin.onDisable();
    }
}
