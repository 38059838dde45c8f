// Paper API stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, DROPPER, CHEST, REDSTONE_BLOCK, OAK_LOG, OAK_PLANKS, STICK;

    public boolean isAir() { return this == AIR; }
    public int getMaxStackSize() { return 64; }
}
