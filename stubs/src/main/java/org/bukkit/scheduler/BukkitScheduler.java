// Paper API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private record Task(Plugin plugin, Runnable task, long due) {}

    final List<Task> tasks = new ArrayList<>();
    long now;

    /**
     * Returns nothing, unlike Bukkit, which returns the scheduled BukkitTask.
     */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) { tasks.add(new Task(plugin, task, now + delay)); }
    public void cancelTasks(Plugin plugin) { tasks.removeIf(t -> t.plugin == plugin); }

    public void tick() {
        now++;
        var due = tasks.stream().filter(t -> t.due <= now).toList();
        tasks.removeAll(due);
        due.forEach(t -> t.task.run());
    }
}
