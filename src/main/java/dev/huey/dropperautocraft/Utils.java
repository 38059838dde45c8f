package dev.huey.dropperautocraft;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Dropper;
import org.bukkit.block.data.Directional;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.util.Vector;

public class Utils {

    static void log(Object any) {
        Storage.plugin.getLogger().info(String.valueOf(any));
    }

    static void warn(Object any) {
        Storage.plugin.getLogger().warning(String.valueOf(any));
    }

    static void error(Object any) {
        Storage.plugin.getLogger().severe(String.valueOf(any));
    }

    /**
     * Rewrites the whole crafter list into data.yml; a failed write is only logged and the
     * in-memory list stays as it is.
     */
    static void save() {
        final File file = new File(Storage.plugin.getDataFolder().getAbsolutePath(), "data.yml");
        final var config = YamlConfiguration.loadConfiguration(file);
        config.set("crafters", Storage.autoCrafters);

        try {
            config.save(file);
        } catch (IOException e) {
            error("Cannot save data!");
        }
    }

    /**
     * Missing file leaves the list unchanged. The cast assumes the "crafters" key holds a list
     * written by save().
     */
    @SuppressWarnings("unchecked")
    static void load() {
        final File file = new File(Storage.plugin.getDataFolder().getAbsolutePath(), "data.yml");

        if(!file.exists())
            return;

        final var config = YamlConfiguration.loadConfiguration(file);
        var crafters = (List<Crafter>) config.get("crafters");

        Storage.autoCrafters.clear();
        Storage.autoCrafters.addAll(crafters);
    }

    /**
     * Checks if an item can physically fit into an inventory.
     * This accounts for stackability and existing empty/partial slots.
     *
     * @param inv         The target inventory to check against.
     * @param itemToAdd   The item stack you are trying to add.
     * @return true if the inventory has enough total free space, false otherwise.
     */
    public static boolean canFit(Inventory inv, ItemStack itemToAdd) {
        // Adds up free room without changing the inventory. Example: 10 items, one slot holding 60
        // of max 64 gives 4, then an empty slot gives 64, so it fits.
        int amountToFit = itemToAdd.getAmount();

        // Loop through every slot in the target inventory
        for (ItemStack slot : inv.getStorageContents()) {
            if (amountToFit <= 0) {
                return true; // We've found enough space for the entire stack.
            }

            // Check if the slot is empty
            if (slot == null || slot.getType() == Material.AIR) {
                // This new, empty slot can hold a whole stack of the item.
                amountToFit -= itemToAdd.getMaxStackSize();
                continue;
            }

            // Check if this slot contains the same item (but not full)
            if (slot.isSimilar(itemToAdd)) {
                int room = slot.getMaxStackSize() - slot.getAmount();
                amountToFit -= room;
            }
        }

        // If we have a positive amount left, it means there was not enough space.
        // Otherwise, if it's <= 0, it means we found enough total space.
        return amountToFit <= 0;
    }

    /**
     * Attempts to remove a recipe's ingredients from an inventory.
     * This is an all-or-nothing operation; if any ingredient is missing,
     * no items will be removed.
     *
     * @param inv    The inventory to take items from.
     * @param recipe The recipe whose ingredients should be removed.
     * @return true if all ingredients were successfully found and removed, false otherwise.
     */
    static boolean takeIngredients(Inventory inv, Recipe recipe) {
        // Each grid cell counts as one required item; blank cells map to null and are skipped
        // below.
        List<RecipeChoice> choices = new ArrayList<>();

        // Extract the required ingredients from the recipe.
        if (recipe instanceof ShapedRecipe shapedRecipe) {
            Map<Character, RecipeChoice> choiceMap = shapedRecipe.getChoiceMap();
            // For ShapedRecipe, walk the shape strings (e.g., [" # ", " # ", " / "])
            // and collect the choice for every cell.
            for (String line : shapedRecipe.getShape()) {
                for (Character c : line.toCharArray()) {
                    choices.add(choiceMap.get(c));
                }
            }
        }
        if (recipe instanceof ShapelessRecipe shapelessRecipe)
            choices = shapelessRecipe.getChoiceList();

        // Works on clones so a missing ingredient leaves the real inventory untouched; the clones
        // are written back only when every choice matched.
        var items = inv.getContents();
        var virtualItems = new ItemStack[items.length];
        for(int i = 0; i < items.length; i++) {
            if(items[i] != null)
                virtualItems[i] = items[i].clone();
        }
        recipeLoops: for(var choice: choices) {
            if(choice == null)
                continue;
            // The first matching slot supplies each ingredient, one item per cell.
            for(var item: virtualItems) {
                if(item == null || item.isEmpty())
                    continue;
                if(choice.test(item)) {
                    // A slot reduced to zero reads as empty and is skipped for later ingredients.
                    item.setAmount(item.getAmount() - 1);
                    continue recipeLoops;
                }
            }

            return false;
        }

        inv.setContents(virtualItems);
        return true;
    }

    /**
     * Simulates a Dropper dropping an item into the world by spawning an item entity.
     *
     * @param dropper     The Dropper block or BlockState that is "dropping" the item.
     * @param itemToDrop  The ItemStack to drop.
     */
    public static void simulateDropperDrop(Dropper dropper, ItemStack itemToDrop) {
        if(itemToDrop == null || itemToDrop.getType().isAir())
            return;

        // Location is the block corner; adding 0.5 on each axis gives its center.
        Location loc = dropper.getLocation().add(0.5, 0.5, 0.5); // center of block
        World world = loc.getWorld();
        if(world == null)
            return;

        // Get facing from the block data if available
        Vector direction = new Vector(0, 0, 0);
        // Without a facing the item is spawned at the center with only the random and upward push.
        if(dropper.getBlockData() instanceof Directional directional)
            direction = directional.getFacing().getDirection();

        // Spawn slightly in front of dropper
        Location spawnLoc = loc.clone().add(direction.clone().multiply(0.7));

        // Add slight randomness and small vertical impulse to mimic a dropper throw
        double speed = 0.3;
        double rand = 0.10;
        ThreadLocalRandom r = ThreadLocalRandom.current();

        // Example: facing east gives about (0.3, 0.1, 0) plus up to ±0.05 random on each axis.
        Vector velocity = direction
                .clone().multiply(speed)
                .add(new Vector((r.nextDouble() - 0.5) * rand,
                        (r.nextDouble() - 0.5) * rand + 0.10,
                        (r.nextDouble() - 0.5) * rand));

        Item droppedItem = world.dropItem(spawnLoc, itemToDrop);
        droppedItem.setVelocity(velocity);
        // A short delay stops nearby players or hoppers from grabbing the item at once.
        droppedItem.setPickupDelay(10);

        world.playSound(loc, Sound.BLOCK_DISPENSER_DISPENSE, 1f, 1f);
        world.spawnParticle(Particle.SMOKE, spawnLoc, 5, 0.1, 0.1, 0.1, 0.02);
    }

    /**
     * Only a dropper can be a crafter, so other blocks are ignored before scanning the list and
     * saving.
     */
    static void removeByBlock(Block block) {
        if(block.getType() != Material.DROPPER)
            return;

        Storage.autoCrafters.removeIf(crafter -> crafter.loc.represents(block));
        save();
    }

    static void removeByFrame(Entity entity) {
        if(entity instanceof ItemFrame frame)
            removeByBlock(frame.getWorld().getBlockAt(frame.getLocation().add(frame.getAttachedFace().getDirection())));
    }

    /**
     * Reschedules itself one tick later after each pass, so it runs every tick until the plugin is
     * disabled.
     */
    static void runTick() {
        for(var crafter: Storage.autoCrafters)
            crafter.onTick();
        Storage.plugin.getServer().getScheduler().runTaskLater(Storage.plugin, Utils::runTick, 1);
    }
}
