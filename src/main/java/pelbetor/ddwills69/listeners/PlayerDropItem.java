package pelbetor.ddwills69.listeners;

import pelbetor.ddwills69.main.Core;
import pelbetor.ddwills69.main.MessagesEnum;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * While the plugin is enabled, this keeps an item that carries the locked tag from being dropped.
 */
public class PlayerDropItem implements Listener {
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        // Check if the plugin is enabled.
        if (!Core.enabled)
            return;

        // If it has lore, and contains the locked tag, cancel the drop.
        ItemStack item = event.getItemDrop().getItemStack();
        if (item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().contains(Core.locked_tag)) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(MessagesEnum.Cannot_Drop.getMessage());
        }
    }
}
