// Paper API stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    final File pluginsFolder;
    final List<Recipe> recipes = new ArrayList<>();
    final PluginManager pluginManager = new PluginManager(this);
    final BukkitScheduler scheduler = new BukkitScheduler();
    public final Map<String, World> worlds = new HashMap<>();

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
    public File getPluginsFolder() { return pluginsFolder; }
    public World getWorld(String name) { return worlds.get(name); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public void addRecipe(Recipe recipe) { recipes.add(recipe); }
    public List<Recipe> getRecipesFor(ItemStack item) { return recipes.stream().filter(r -> r.getResult().getType() == item.getType()).toList(); }
}
