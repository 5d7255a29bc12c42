package pelbetor.ddwills69.listeners;

import pelbetor.ddwills69.main.Core;
import pelbetor.ddwills69.main.MessagesEnum;

import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * When unlock_on_death is set, this strips the locked tag from every dropped item. The dropped
 * copies therefore no longer carry it.
 */
public class PlayerDeath implements Listener {
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // Check if the unlock on death section is enabled.
        if (!Core.unlock_on_death)
            return;

        // Check if the plugin is enabled.
        if (!Core.enabled)
            return;

        // Check if the player will keep their inventory upon death.
        if (event.getKeepInventory())
            return;

        // Iterate through items the player dropped, unlocking locked items.
        boolean unlocked_item = false;
        // Each drop is spawned here at the death location, and the list is cleared afterwards.
        // Anything left in getDrops would be dropped a second time by the server.
        for (ItemStack item : event.getDrops()) {
            // If it has lore, and contains the locked tag, unlock it.
            if (item.hasItemMeta() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().contains(Core.locked_tag)) {
                List<String> lore = item.getItemMeta().getLore();
                lore.remove(Core.locked_tag);
                ItemMeta itemmeta = item.getItemMeta();
                itemmeta.setLore(lore);
                // The meta is a copy, so the changed lore only takes effect once it is written
                // back here.
                item.setItemMeta(itemmeta);
                unlocked_item = true;
            }
            // Drop item, whether it got Un-locked or not.
            event.getEntity().getWorld().dropItem(event.getEntity().getLocation(), item);
        }
        // Remove the items we dropped.
        event.getDrops().clear();
        // If we had Un-locked at least one item, send a message.
        if (unlocked_item) {
            event.getEntity().sendMessage(MessagesEnum.Items_Unlocked_On_Death.getMessage());
        }
    }
}
