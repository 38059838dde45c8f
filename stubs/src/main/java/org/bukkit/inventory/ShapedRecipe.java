// Paper API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class ShapedRecipe extends CraftingRecipe {
    String[] shape;
    final Map<Character, RecipeChoice> choices = new HashMap<>();

    public ShapedRecipe(ItemStack result) { super(result); }
    public String[] getShape() { return shape.clone(); }
    public Map<Character, RecipeChoice> getChoiceMap() { return new HashMap<>(choices); }

    public ShapedRecipe shape(String... shape) {
        // Rows are stored as given, with none of Bukkit's row count and length checks.
        this.shape = shape;
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material material) {
        choices.put(key, new RecipeChoice.MaterialChoice(material));
        return this;
    }
}
