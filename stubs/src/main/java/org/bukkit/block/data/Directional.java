// Paper API stand-in.
package org.bukkit.block.data;

import org.bukkit.block.BlockFace;

public class Directional extends BlockData {
    final BlockFace facing;

    public Directional(BlockFace facing) { this.facing = facing; }
    public BlockFace getFacing() { return facing; }
}
