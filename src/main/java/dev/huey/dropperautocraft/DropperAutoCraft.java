/*
 * Entry point that wires serialization, shared state, event listening, saved crafters and the
 * per-tick crafting loop, in that order.
 */
package dev.huey.dropperautocraft;

import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.plugin.java.JavaPlugin;

public final class DropperAutoCraft extends JavaPlugin {

    @Override
    public void onEnable() {
        // Registered before Utils.load so the saved YAML can rebuild IntLoc and Crafter objects.
        ConfigurationSerialization.registerClass(IntLoc.class);
        ConfigurationSerialization.registerClass(Crafter.class);
        Storage.plugin = this;
        this.getServer().getPluginManager().registerEvents( new EventsManager(), this);
        Utils.load();
        Utils.runTick();
        Utils.log("Enabled");
    }

    @Override
    public void onDisable() {
        Utils.log("Disabled");
    }
}
