package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Bukkit's ItemMeta: the lore is handed out and kept as a copy, and is null when empty.
public class ItemMeta {
    private List<String> lore;

    public boolean hasLore() {
        return lore != null;
    }

    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.setLore(lore);
        return copy;
    }
}
