/*
 * Listens for world events to build and tear down auto-crafters. Right-clicking an empty item
 * frame on a dropper while holding an item registers a Crafter for that item's type and saves.
 * Breaking the dropper, or damaging or killing its frame, removes it. While a registered dropper
 * is powered, its normal dispensing and item pushing are cancelled.
 */
package dev.huey.dropperautocraft;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Material;
import org.bukkit.block.Dropper;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.EquipmentSlot;

public class EventsManager implements Listener {

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractAtEntityEvent ev) {
        Player pl = ev.getPlayer();
        // The event fires once per hand, so only the main-hand call goes on, and the frame must
        // not hold an item yet.
        if(ev.getHand() != EquipmentSlot.HAND || !(ev.getRightClicked() instanceof ItemFrame frame))
            return;
        if(!frame.getItem().getType().isAir())
            return;

        // Takes the main hand first and falls back to the off hand. For example, an empty main
        // hand and sticks in the off hand make a stick crafter.
        Material productType = pl.getInventory().getItemInMainHand().getType();
        if(productType.isAir())
            productType = pl.getInventory().getItemInOffHand().getType();
        if(productType.isAir())
            return;

        // The frame's location moved one block along its attached face gives the block it hangs
        // on, which must be a dropper.
        var block = frame.getWorld().getBlockAt(frame.getLocation().add(frame.getAttachedFace().getDirection()));
        if(block.getType() != Material.DROPPER)
            return;

        var loc = IntLoc.of(block);
        Storage.autoCrafters.add(new Crafter(loc, productType));
        // Saved at once so the new crafter survives a restart.
        Utils.save();
        pl.sendActionBar(Component.text("Constructed an auto-crafter at " + loc).color(NamedTextColor.GREEN));
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent ev) {
        Utils.removeByBlock(ev.getBlock());
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent ev) {
        // removeByFrame ignores entities that are not item frames.
        Utils.removeByFrame(ev.getEntity());
    }

    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent ev) {
        // Any entity damage to a frame also unregisters the dropper behind it.
        Utils.removeByFrame(ev.getEntity());
    }

    @EventHandler
    public void onBlockDispense(BlockDispenseEvent ev) {
        // Only powered droppers that are registered crafters have their dispense cancelled. Others
        // dispense as usual.
        if(!ev.getBlock().isBlockPowered())
            return;
        if(ev.getBlock().getType() != Material.DROPPER)
            return;
        var loc = ev.getBlock().getLocation();
        if(Storage.autoCrafters.stream().noneMatch(crafter -> crafter.loc.represents(loc)))
            return;

        ev.setCancelled(true);
    }

    @EventHandler
    public void onInventoryMoveItem(InventoryMoveItemEvent ev) {
        // The same rule applies when a registered, powered dropper pushes an item into a
        // container.
        if(ev.getSource().getHolder() instanceof Dropper dropper) {
            if(!dropper.getBlock().isBlockPowered())
                return;
            var loc = dropper.getBlock().getLocation();
            if(Storage.autoCrafters.stream().noneMatch(crafter -> crafter.loc.represents(loc)))
                return;

            ev.setCancelled(true);
        }
    }
}
