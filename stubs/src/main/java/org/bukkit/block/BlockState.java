// Paper API stand-in.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.block.data.BlockData;

public class BlockState {
    final Block block;

    BlockState(Block block) { this.block = block; }
    public Block getBlock() { return block; }
    public Location getLocation() { return block.getLocation(); }
    public BlockData getBlockData() { return block.getBlockData(); }
}
