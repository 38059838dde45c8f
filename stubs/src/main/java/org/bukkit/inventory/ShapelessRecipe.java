// Paper API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class ShapelessRecipe extends CraftingRecipe {
    final List<RecipeChoice> choices = new ArrayList<>();

    public ShapelessRecipe(ItemStack result) { super(result); }
    public List<RecipeChoice> getChoiceList() { return new ArrayList<>(choices); }

    public ShapelessRecipe addIngredient(Material material) {
        // No nine-ingredient limit, unlike Bukkit.
        choices.add(new RecipeChoice.MaterialChoice(material));
        return this;
    }
}
