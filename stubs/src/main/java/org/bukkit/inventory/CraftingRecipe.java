// Paper API stand-in.
package org.bukkit.inventory;

public abstract class CraftingRecipe implements Recipe {
    final ItemStack result;

    CraftingRecipe(ItemStack result) { this.result = result; }
    public ItemStack getResult() { return result.clone(); }
}
