// Paper API stand-in.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;

public abstract class Plugin {
    Server server;
    String name;

    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public File getDataFolder() { return new File(server.getPluginsFolder(), name); }
    public void onEnable() {}
    public void onDisable() {}
}
