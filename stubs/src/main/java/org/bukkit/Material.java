package org.bukkit;

// Stand-in for Bukkit's Material, with a few of its constants.
public enum Material {
    AIR, STONE, DIRT, BOW, DIAMOND_SWORD
}
