package pelbetor.ddwills69.commands;

import pelbetor.ddwills69.main.Core;
import pelbetor.ddwills69.main.MessagesEnum;
import pelbetor.ddwills69.main.PermissionsEnum;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Handles /pelbetor. It always returns true, so the server never prints its own usage text;
 * Pelbetor_Usage is sent instead.
 */
public class PelbetorCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Permission check Pelbetor_Command.
        if (!sender.hasPermission(PermissionsEnum.Pelbetor_Command.getPermission())) {
            sender.sendMessage(MessagesEnum.Invalid_Permission.getMessage());
            return true;
        }
        // Check command arguments length.
        if (args.length != 1) {
            sender.sendMessage(MessagesEnum.Pelbetor_Usage.getMessage());
            return true;
        }

        // Switch ignoring case argument: toggle or reload
        switch (args[0].toLowerCase()) {
            case "toggle":
                // The toggle lives only in memory. It is not saved, and reload leaves it
                // unchanged.
                Core.enabled = !Core.enabled;
                // %state% becomes TRUE or FALSE.
                sender.sendMessage(MessagesEnum.Toggled_Plugin.getMessage().replaceAll("%state%", String.valueOf(Core.enabled).toUpperCase()));
                return true;
            case "reload":
                Core.loadConfig();
                sender.sendMessage(MessagesEnum.Reload_Plugin.getMessage());
                return true;
        }
        // We did not return yet, invalid usage.
        sender.sendMessage(MessagesEnum.Pelbetor_Usage.getMessage());
        return true;
    }
}
