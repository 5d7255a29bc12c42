package org.bukkit;

import java.util.logging.Logger;

// Stand-in for Bukkit's static access to the running server.
public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
