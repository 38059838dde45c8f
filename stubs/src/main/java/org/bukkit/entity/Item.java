// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item extends Entity {
    final ItemStack stack;
    int pickupDelay;

    public Item(Location location, ItemStack stack) { super(location); this.stack = stack; }
    public ItemStack getItemStack() { return stack; }
    /**
     * Ignores the velocity, so the item never moves.
     */
    public void setVelocity(Vector velocity) {}
    public int getPickupDelay() { return pickupDelay; }
    public void setPickupDelay(int delay) { pickupDelay = delay; }
}
