// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.block.Block;

public class Inventory {
    final Block block;
    final ItemStack[] slots;

    public Inventory(Block block, int size) { this.block = block; slots = new ItemStack[size]; }
    public ItemStack[] getContents() { return slots.clone(); }
    public ItemStack[] getStorageContents() { return getContents(); }
    public InventoryHolder getHolder() { return (InventoryHolder) block.getState(); }

    public void setContents(ItemStack[] items) {
        for(int i = 0; i < slots.length; i++)
            slots[i] = items[i] == null || items[i].isEmpty() ? null : items[i];
    }

    /**
     * Items that do not fit are lost; Bukkit's addItem returns them in a map.
     */
    public void addItem(ItemStack... items) {
        for(ItemStack item : items) {
            int left = item.getAmount();
            for(int pass = 0; pass < 2; pass++)
                for(int i = 0; i < slots.length && left > 0; i++) {
                    if(pass == 0 ? !item.isSimilar(slots[i]) : slots[i] != null)
                        continue;
                    if(slots[i] == null)
                        slots[i] = new ItemStack(item.getType(), 0);
                    int moved = Math.min(left, item.getMaxStackSize() - slots[i].getAmount());
                    slots[i].setAmount(slots[i].getAmount() + moved);
                    left -= moved;
                }
        }
    }
}
