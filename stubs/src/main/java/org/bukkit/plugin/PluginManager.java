// Paper API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.event.*;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    final Server server;
    final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public PluginManager(Server server) { this.server = server; }

    public Plugin loadPlugin() throws ReflectiveOperationException {
        Map<String, String> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        var plugin = (Plugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.server = server;
        plugin.name = yml.get("name");
        return plugin;
    }

    public void enablePlugin(Plugin plugin) { plugin.onEnable(); }

    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        server.getScheduler().cancelTasks(plugin);
        listeners.values().removeIf(plugin::equals);
    }

    public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

    public void callEvent(Event event) {
        for(Listener listener : listeners.keySet())
            for(Method method : listener.getClass().getMethods())
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        // A handler's exception propagates here; Bukkit logs it and calls the
                        // remaining handlers.
                        method.invoke(listener, event);
                    } catch(ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
    }
}
