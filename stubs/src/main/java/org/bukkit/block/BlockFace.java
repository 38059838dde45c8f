// Paper API stand-in.
package org.bukkit.block;

import org.bukkit.util.Vector;

public enum BlockFace {
    /**
     * Six faces only; Bukkit also has diagonals and SELF.
     */
    NORTH(0, 0, -1), EAST(1, 0, 0), SOUTH(0, 0, 1), WEST(-1, 0, 0), UP(0, 1, 0), DOWN(0, -1, 0);

    final int x, y, z;

    BlockFace(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public Vector getDirection() { return new Vector(x, y, z); }
}
