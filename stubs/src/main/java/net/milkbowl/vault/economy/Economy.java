package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

// Stand-in for Vault's Economy and an economy plug-in behind it: balances are kept in memory.
public class Economy {
    public final Map<Player, Double> balances = new HashMap<>();

    public boolean hasAccount(Player player) {
        return balances.containsKey(player);
    }

    public double getBalance(Player player) {
        return balances.getOrDefault(player, 0.0);
    }

    public void withdrawPlayer(Player player, double amount) {
        balances.merge(player, -amount, Double::sum);
    }
}
