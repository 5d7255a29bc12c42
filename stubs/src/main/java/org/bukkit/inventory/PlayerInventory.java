package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

// Stand-in for Bukkit's PlayerInventory: a list of items, one of them in hand (none at -1).
public class PlayerInventory {
    public final List<ItemStack> items = new ArrayList<>();
    public int hand = -1;

    public ItemStack getItemInHand() {
        return hand < 0 ? new ItemStack(Material.AIR) : items.get(hand);
    }

    public void setItemInHand(ItemStack item) {
        items.set(hand, item);
    }
}
