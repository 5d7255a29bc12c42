package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's Item: an item stack lying on the ground.
public class Item {
    private final ItemStack stack;

    public Item(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }
}
