// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    final Material type;
    int amount;

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }
    public boolean isSimilar(ItemStack other) { return other != null && other.type == type; }
    public boolean isEmpty() { return type.isAir() || amount < 1; }
    public ItemStack clone() { return new ItemStack(type, amount); }
    /**
     * Prints amount then type, as in 4 OAK_PLANKS, not Bukkit's ItemStack{OAK_PLANKS x 4} form.
     */
    public String toString() { return amount + " " + type; }
}
