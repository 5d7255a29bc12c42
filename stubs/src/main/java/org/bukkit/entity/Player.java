package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

// Stand-in for Bukkit's Player.
public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        super(name);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return Bukkit.getServer().world;
    }

    /**
     * Each call gives a new empty Location, whereas Bukkit's carries a world and coordinates.
     */
    public Location getLocation() {
        return new Location();
    }
}
