// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
    ItemStack mainHand = new ItemStack(Material.AIR, 0), offHand = mainHand;

    public ItemStack getItemInMainHand() { return mainHand; }
    public ItemStack getItemInOffHand() { return offHand; }
    public void setItemInMainHand(ItemStack item) { mainHand = item; }
    public void setItemInOffHand(ItemStack item) { offHand = item; }
}
