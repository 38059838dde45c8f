/*
 * Turns a registered dropper into an automatic crafter for one item type. It caches each crafting
 * recipe that yields that item, and on every tick it counts down a cooldown before trying each
 * recipe against the dropper's contents. Crafted results go into the container the dropper faces,
 * or are thrown into the world when nothing there holds an inventory.
 */
package dev.huey.dropperautocraft;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Dropper;
import org.bukkit.block.data.Directional;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.inventory.CraftingRecipe;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class Crafter implements ConfigurationSerializable {

    IntLoc loc;
    Material type;
    /**
     * Resolved once in the constructor, so a recipe registered later is not picked up by an
     * existing crafter.
     */
    List<CraftingRecipe> recipes;
    /**
     * Ticks left before the next craft attempt. It is not serialized, so a loaded crafter starts
     * at 0 and tries on its first tick.
     */
    int cooldown = 0;

    public Crafter(IntLoc loc, Material type) {
        this.loc = loc;
        this.type = type;
        // Runs on deserialization too, so Storage.plugin must be set before any Crafter is built.
        recipes = Storage.plugin.getServer()
                .getRecipesFor(new ItemStack(type, 1))
                .stream()
                .filter(r -> r instanceof CraftingRecipe)
                .map(r -> (CraftingRecipe) r)
                .toList();
    }

    @Override
    public Map<String, Object> serialize() {
        return Map.ofEntries(
                Map.entry("location", loc),
                Map.entry("type", type.name())
        );
    }

    public static Crafter deserialize(Map<String, Object> map) {
        return new Crafter(
                (IntLoc)map.get("location"),
                Material.valueOf((String)map.get("type"))
        );
    }

    public void onTick() {
        if(!loc.isLoaded())
            return;

        Block block = loc.getBlock();
        // While powered the crafter idles, and its cooldown does not count down.
        if(block.isBlockPowered()) return;

        // Crafts every 8th unpowered tick: after a craft the cooldown is 8, the next seven ticks
        // leave 7 down to 1 and return, and the eighth reaches 0 and crafts.
        cooldown--;
        if(cooldown > 0)
            return;
        cooldown = 8;

        if(block.getType() != Material.DROPPER) {
            Utils.warn("Not dropper at expected location: " + loc);
            return;
        }
        Dropper dropper = (Dropper) block.getState();
        Inventory dropperInv = dropper.getInventory();

        for(var recipe: recipes) {
            var result = recipe.getResult();
            Runnable drop = () -> Utils.simulateDropperDrop(dropper, result);
            var targetBlock = block.getRelative(((Directional) block.getBlockData()).getFacing());
            if(targetBlock.getState() instanceof InventoryHolder holder) {
                Inventory targetInv = holder.getInventory();
                // A target without room skips this recipe before any ingredients are taken.
                if(!Utils.canFit(targetInv, result))
                    continue;
                drop = () -> targetInv.addItem(result);
            }
            // Ingredients are taken all-or-nothing, and each recipe can craft once per cycle.
            if(Utils.takeIngredients(dropperInv, recipe))
                drop.run();
        }
    }
}
