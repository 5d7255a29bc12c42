package org.bukkit;

// Stand-in for Bukkit's Location: the stand-in world has one place only.
public class Location {
}
