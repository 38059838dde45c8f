// Paper API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    final String name;
    final Map<List<Integer>, Block> blocks = new HashMap<>();
    public final List<Item> items = new ArrayList<>();
    public final List<Object> effects = new ArrayList<>();

    public World(String name) { this.name = name; }
    public String getName() { return name; }
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z)); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }
    /** Loaded once a block in it is reached. */
    public boolean isChunkLoaded(int cx, int cz) { return blocks.keySet().stream().anyMatch(k -> k.get(0) >> 4 == cx && k.get(2) >> 4 == cz); }
    /**
     * Only records the sound in effects; a real World plays it to nearby players.
     */
    public void playSound(Location l, Sound sound, float volume, float pitch) { effects.add(sound); }
    public void spawnParticle(Particle particle, Location l, int count, double dx, double dy, double dz, double extra) { effects.add(particle); }

    public Item dropItem(Location l, ItemStack stack) {
        var item = new Item(l, stack.clone());
        items.add(item);
        return item;
    }
}
