package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;

// Stand-in for Bukkit's CommandSender: a message prints as "[to <name>] text".
public class CommandSender {
    public final String name;
    public final Set<String> permissions = new HashSet<>();

    public CommandSender(String name) {
        this.name = name;
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[to " + name + "] " + message);
    }
}
