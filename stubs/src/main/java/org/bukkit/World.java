package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's World: it keeps the items lying on the ground.
public class World {
    final List<ItemStack> ground = new ArrayList<>();

    public void dropItem(Location location, ItemStack item) {
        ground.add(item);
    }
}
