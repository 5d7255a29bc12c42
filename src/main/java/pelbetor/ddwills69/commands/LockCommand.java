package pelbetor.ddwills69.commands;

import pelbetor.ddwills69.main.Core;
import pelbetor.ddwills69.main.MessagesEnum;
import pelbetor.ddwills69.main.PermissionsEnum;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /lock. It toggles the locked tag on the item in hand and charges lock_cost or
 * unlock_cost unless the player has the nocost permission.
 */
public class LockCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!Core.enabled) {
            sender.sendMessage(MessagesEnum.Plugin_Disabled.getMessage());
            return true;
        }

        // Sender has to be a player.
        if (!(sender instanceof Player)) {
            sender.sendMessage(MessagesEnum.Must_Be_Player.getMessage());
            return true;
        }

        // Sender has to have permission.
        Player player = (Player) sender;
        if (!player.hasPermission(PermissionsEnum.lock_Item.getPermission())) {
            player.sendMessage(MessagesEnum.Invalid_Permission.getMessage());
            return true;
        }

        // Verify ItemStack.
        ItemStack item = player.getInventory().getItemInHand();
        // With the "*" wildcard, any non-air item is accepted. Otherwise the item's type must be
        // in lockable_items.
        if (item != null && item.getType() != Material.AIR && (Core.lockable_items.contains(item.getType()) || Core.no_lockable_items)) {
            // Un-lock the item if it is already locked.
            if (item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().contains(Core.locked_tag)) {
                unlockItem(player,item);
            }
            // Else, lock the item.
            else {
                lockItem(player,item);
            }
            // /lock command was executed successfully.
            return true;
        }
        else {
            // Item is null, AIR, or not lockable.
            player.sendMessage(MessagesEnum.Can_Not_Lock.getMessage());
            return true;
        }
    }

    public static void unlockItem(Player player, ItemStack item) {
        // Variables for item.
        ItemMeta item_meta = item.getItemMeta();
        List<String> lore = item_meta.getLore();
        // Check if the sender has the permission to Un-lock the item at no cost.
        if (!player.hasPermission(PermissionsEnum.lock_Item_No_Cost.getPermission())) {
            // Check if the sender has an balance, and check if their balance is large enough.
            if (Core.economy == null || !Core.economy.hasAccount(player) || !(Core.economy.getBalance(player) >= Core.unlock_cost)) {
                player.sendMessage(MessagesEnum.Cannot_Afford_Unlock.getMessage());
                return;
            }
            // Check if the unlock cost is nonzero, the user will have money withdrawn.
            if (Core.unlock_cost != 0) {
                Core.economy.withdrawPlayer(player, Core.unlock_cost);
                player.sendMessage(MessagesEnum.Withdraw_Money.getMessage().replaceAll("%cost%", String.valueOf(Core.unlock_cost)));
            }
        }
        // Unlock the item.
        lore.remove(Core.locked_tag);
        item_meta.setLore(lore);
        player.sendMessage(MessagesEnum.Unlocked_Item.getMessage());
        // Update item meta and item stack.
        item.setItemMeta(item_meta);
        player.getInventory().setItemInHand(item);
    }

    public static void lockItem(Player player, ItemStack item) {
        // Variables for item.
        ItemMeta item_meta = item.getItemMeta();
        List<String> lore = item_meta.getLore();
        // Check if the sender has the permission to lock the item at no cost.
        if (!player.hasPermission(PermissionsEnum.lock_Item_No_Cost.getPermission())) {
            // Check if the sender has an balance, and check if their balance is large enough.
            if (Core.economy == null || !Core.economy.hasAccount(player) || !(Core.economy.getBalance(player) >= Core.lock_cost)) {
                player.sendMessage(MessagesEnum.Cannot_Afford_Lock.getMessage());
                return;
            }
            // Check if the lock cost is nonzero, the user will have money withdrawn.
            if (Core.lock_cost != 0) {
                Core.economy.withdrawPlayer(player, Core.lock_cost);
                player.sendMessage(MessagesEnum.Withdraw_Money.getMessage().replaceAll("%cost%", String.valueOf(Core.lock_cost)));
            }
        }
        // getLore is null when the item has no lore. The add then throws, and a single-line lore
        // holding the tag is set instead.
        try {
            // Lock the item.
            lore.add(Core.locked_tag);
            item_meta.setLore(lore);
        } catch (NullPointerException e) {
            // Item had no lore yet.
            item_meta.setLore(Arrays.asList(Core.locked_tag));
        }
        player.sendMessage(MessagesEnum.Locked_Item.getMessage());
        // Update item meta and item stack.
        item.setItemMeta(item_meta);
        player.getInventory().setItemInHand(item);
    }
}
