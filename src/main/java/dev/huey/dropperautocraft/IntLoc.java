/*
 * Names a block by world name and integer coordinates, so it can be saved in data.yml through
 * serialize and read back through deserialize, which share the keys world, x, y and z. isLoaded
 * and getBlock reach the live server through Storage.plugin. getBlock needs the world to exist,
 * and isLoaded checks that along with the block's chunk. represents compares a Location or Block
 * by world name and floored block coordinates.
 */
package dev.huey.dropperautocraft;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

/**
 * A block position by world name, storable in data.yml.
 */
public class IntLoc implements ConfigurationSerializable {

    String world;
    int x, y, z;

    public IntLoc(String world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    static IntLoc of(Block block) {
        return new IntLoc(block.getWorld().getName(), block.getX(), block.getY(), block.getZ());
    }

    boolean isLoaded() {
        World w = Storage.plugin.getServer().getWorld(world);
        // Shifting by 4 floors the division by 16, so x = -1 gives chunk -1, where x / 16 would
        // give 0.
        return w != null && w.isChunkLoaded(x >> 4, z >> 4);
    }

    Block getBlock() {
        return Storage.plugin.getServer().getWorld(world).getBlockAt(x, y, z);
    }

    boolean represents(Location loc) {
        return loc.getWorld().getName().equals(world)
                && loc.getBlockX() == x && loc.getBlockY() == y && loc.getBlockZ() == z;
    }

    boolean represents(Block block) {
        return represents(block.getLocation());
    }

    @Override
    public String toString() {
        return world + " " + x + ", " + y + ", " + z;
    }

    @Override
    public Map<String, Object> serialize() {
        return Map.of("world", world, "x", x, "y", y, "z", z);
    }

    public static IntLoc deserialize(Map<String, Object> map) {
        return new IntLoc((String)map.get("world"), (int)map.get("x"), (int)map.get("y"), (int)map.get("z"));
    }
}
