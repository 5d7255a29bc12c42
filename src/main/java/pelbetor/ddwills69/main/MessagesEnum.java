/*
 * Holds the text of each chat and log message with its colors; getMessage adds the configured
 * prefix in front, and callers fill the %cost%, %material% and %state% placeholders with
 * replaceAll before sending.
 */
package pelbetor.ddwills69.main;

import org.bukkit.ChatColor;

public enum MessagesEnum {
    Must_Be_Player(ChatColor.RED + "You must be a player to perform that command!"),
    Invalid_Permission(ChatColor.DARK_RED + "You do not have access to that command."),
    Can_Not_Lock(ChatColor.RED + "You can not lock that item!"),
    Locked_Item(ChatColor.GOLD + "Successfully locked the item which you are holding."),
    Unlocked_Item(ChatColor.GOLD + "Successfully unlocked the item which you are holding."),
    Cannot_Drop(ChatColor.RED + "You can not drop that item! To drop that item do " + ChatColor.GOLD + "/lock" + ChatColor.RED + " whilst holding it."),
    Cannot_Afford_Lock(ChatColor.RED + "You can not afford to lock the item in your hand!"),
    Cannot_Afford_Unlock(ChatColor.RED + "You can not afford to unlock the item in your hand!"),
    /**
     * LockCommand puts the lock or unlock cost in place of %cost% as a double's string, so a cost
     * of 5 reads "$5.0 has been withdrawn"; a zero cost never sends this message.
     */
    Withdraw_Money(ChatColor.GOLD + "$%cost% has been withdrawn from your account!"),
    Cannot_Value_Of_Material(ChatColor.RED + "Could not get the value of material: %material%."),
    Pelbetor_Usage(ChatColor.RED + "Usage: /pelbetor <toggle:reload>"),
    Plugin_Disabled(ChatColor.RED + "Plugin is currently disabled!"),
    Toggled_Plugin(ChatColor.GOLD + "Set plugin status to: " + ChatColor.RED + "%state%" + ChatColor.GOLD + "!"),
    Reload_Plugin(ChatColor.GOLD + "Pelbetor reloaded!"),
    Items_Unlocked_On_Death(ChatColor.GOLD + "Items unlocked upon death!");

    private String Message;

    MessagesEnum(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        // Core.message_prefix is read on each call, so after /pelbetor reload every later message
        // uses the new prefix.
        return Core.message_prefix + this.Message;
    }
}
