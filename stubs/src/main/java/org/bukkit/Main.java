// Paper API stand-in.
package org.bukkit;

import static org.bukkit.Material.*;

import java.io.File;
import java.util.Arrays;
import net.kyori.adventure.text.TextComponent;
import org.bukkit.block.*;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.*;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.*;

public class Main {
    public static void main(String[] args) throws Exception {
        var server = new Server(new File("target/plugins"));
        new File("target/plugins/DropperAutoCraft/data.yml").delete();
        server.addRecipe(new ShapelessRecipe(new ItemStack(OAK_PLANKS, 4)).addIngredient(OAK_LOG));
        server.addRecipe(new ShapedRecipe(new ItemStack(STICK, 4)).shape("P", "P").setIngredient('P', OAK_PLANKS));
        var world = new World("world");
        server.worlds.put("world", world);
        var dropper = world.getBlockAt(0, 64, 0);
        dropper.setType(DROPPER);
        dropper.setBlockData(new Directional(BlockFace.EAST));
        var inventory = ((Dropper) dropper.getState()).getInventory();
        inventory.addItem(new ItemStack(OAK_LOG, 3));
        var manager = server.getPluginManager();
        var plugin = manager.loadPlugin();
        manager.enablePlugin(plugin);

        var player = new Player(new Location(world, -3, 64, 0));
        player.getInventory().setItemInMainHand(new ItemStack(OAK_PLANKS, 1));
        manager.callEvent(new PlayerInteractAtEntityEvent(player, new ItemFrame(new Location(world, -0.5, 64.5, 0.5), BlockFace.EAST), EquipmentSlot.HAND));
        System.out.println("Planks put in the frame: " + ((TextComponent) player.actionBar).content());
        for(int tick = 1; tick <= 32; tick++, world.items.clear()) {
            server.getScheduler().tick();
            for(var item : world.items)
                System.out.println("Tick " + tick + ": dropped " + item.getItemStack());
        }
        System.out.println("Left: " + Arrays.toString(inventory.getContents()));
        manager.disablePlugin(plugin);
    }
}
