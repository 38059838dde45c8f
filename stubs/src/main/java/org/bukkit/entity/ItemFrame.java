// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.block.BlockFace;
import org.bukkit.inventory.ItemStack;

public class ItemFrame extends Entity {
    final BlockFace attachedFace;
    ItemStack item = new ItemStack(Material.AIR, 0);

    public ItemFrame(Location location, BlockFace attachedFace) { super(location); this.attachedFace = attachedFace; }
    public BlockFace getAttachedFace() { return attachedFace; }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack item) { this.item = item; }
}
