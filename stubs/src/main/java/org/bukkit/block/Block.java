// Paper API stand-in.
package org.bukkit.block;

import java.util.Arrays;
import org.bukkit.*;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.Inventory;

public class Block {
    final World world;
    final int x, y, z;
    Material type = Material.AIR;
    BlockData data = new BlockData();
    Inventory inventory;

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Material getType() { return type; }
    public BlockData getBlockData() { return data; }
    public void setBlockData(BlockData data) { this.data = data; }
    public Block getRelative(BlockFace face) { return world.getBlockAt(getLocation().add(face.getDirection())); }

    public void setType(Material type) {
        this.type = type;
        inventory = new Inventory(this, type == Material.CHEST ? 27 : 9);
    }

    public boolean isBlockPowered() {
        // Only an adjacent redstone block counts as power; Bukkit's check sees any redstone
        // source.
        return Arrays.stream(BlockFace.values()).anyMatch(f -> getRelative(f).type == Material.REDSTONE_BLOCK);
    }

    public BlockState getState() {
        return switch(type) {
            case DROPPER -> new Dropper(this);
            case CHEST -> new Container(this);
            default -> new BlockState(this);
        };
    }
}
