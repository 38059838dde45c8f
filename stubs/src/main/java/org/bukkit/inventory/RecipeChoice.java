// Paper API stand-in.
package org.bukkit.inventory;

import java.util.function.Predicate;
import org.bukkit.Material;

public interface RecipeChoice extends Predicate<ItemStack> {
    record MaterialChoice(Material material) implements RecipeChoice {
        public boolean test(ItemStack item) { return item.getType() == material; }
    }
}
