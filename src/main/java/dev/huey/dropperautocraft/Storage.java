/*
 * Holds the plugin instance and crafter list shared across classes.
 */
package dev.huey.dropperautocraft;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class Storage {
    public static Plugin plugin;
    public static List<Crafter> autoCrafters = new ArrayList<>();
}
