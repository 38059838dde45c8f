/*
 * Drives the plugin end to end on the stub server. For each test a new Server over a temporary
 * plugins folder gets a log-to-planks shapeless recipe and a two-plank stick recipe, and the
 * plugin is loaded and enabled on it. Tests then fire events and scheduler ticks and check dropped
 * items, inventories, log lines and Storage.autoCrafters. That list is static, so start empties
 * it. A test may call enable again to rebuild crafters from the data.yml that the previous server
 * wrote into the same folder.
 */
package dev.huey.dropperautocraft;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** A dropper facing east at 0, 64, 0 with an empty frame on its west side. */
class DropperAutoCraftTest {

    /**
     * JUnit gives each test its own empty directory, so no data.yml carries over.
     */
    @TempDir
    File folder;
    Server server;
    World world = new World("world");
    Block dropper = world.getBlockAt(0, 64, 0);
    /**
     * Centred in the block at -1, 64, 0, west of the dropper, with EAST as its attached face.
     */
    ItemFrame frame = new ItemFrame(new Location(world, -0.5, 64.5, 0.5), BlockFace.EAST);
    Plugin plugin;
    List<String> logged = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        Storage.autoCrafters.clear();
        dropper.setType(DROPPER);
        dropper.setBlockData(new Directional(BlockFace.EAST));
        enable();
    }

    void enable() throws Exception {
        server = new Server(folder);
        server.worlds.put("world", world);
        server.addRecipe(new ShapelessRecipe(new ItemStack(OAK_PLANKS, 4)).addIngredient(OAK_LOG));
        // The leading spaces leave the left column blank, so matching must skip empty cells.
        server.addRecipe(new ShapedRecipe(new ItemStack(STICK, 4)).shape(" P", " P").setIngredient('P', OAK_PLANKS));
        plugin = server.getPluginManager().loadPlugin();
        // Set before enablePlugin so the Enabled line is caught; ArrayList.add returns true, so
        // every record still passes the filter.
        plugin.getLogger().setFilter(record -> logged.add(record.getLevel() + ": " + record.getMessage()));
        server.getPluginManager().enablePlugin(plugin);
    }

    Player build(Material mainHand, Material offHand, Entity clicked) {
        var player = new Player(frame.getLocation());
        player.getInventory().setItemInMainHand(new ItemStack(mainHand, 1));
        player.getInventory().setItemInOffHand(new ItemStack(offHand, 1));
        // One event per hand, HAND then OFF_HAND, so an item in either hand can build.
        for(var hand : EquipmentSlot.values())
            call(new PlayerInteractAtEntityEvent(player, clicked, hand));
        return player;
    }

    void build() {
        build(OAK_PLANKS, AIR, frame);
    }

    boolean call(Event event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    Inventory inventory(Block block) {
        return ((InventoryHolder) block.getState()).getInventory();
    }

    void put(Block block, Material type, int amount) {
        inventory(block).addItem(new ItemStack(type, amount));
    }

    List<Boolean> held(Block block) {
        // Each entry is true when the plugin cancelled that event: first the dispense, then the
        // move out of the block's inventory.
        return List.of(call(new BlockDispenseEvent(block)), call(new InventoryMoveItemEvent(inventory(block))));
    }

    ItemStack slot(Block block) {
        // Empty slots read as null in the stub inventory.
        return inventory(block).getContents()[0];
    }

    void ticks(int count) {
        for(int i = 0; i < count; i++)
            server.getScheduler().tick();
    }

    @Test
    void startLogsEnabledAndDisabled() {
        server.getPluginManager().disablePlugin(plugin);
        assertEquals(List.of("INFO: Enabled", "INFO: Disabled"), logged);
    }

    @Test
    void buildUsesOffHandWhenMainHandIsEmpty() {
        var bar = Component.text("Constructed an auto-crafter at world 0, 64, 0", NamedTextColor.GREEN);
        // The main hand is empty, so the off-hand planks are used; the bar ends with the dropper's
        // IntLoc.toString.
        assertEquals(bar, build(AIR, OAK_PLANKS, frame).actionBar);
        assertEquals(1, Storage.autoCrafters.size());
        assertTrue(new File(folder, "DropperAutoCraft/data.yml").exists());
    }

    @Test
    void craftDropsResultInFrontEveryEighthUnpoweredTick() {
        put(dropper, OAK_LOG, 5);
        build();
        ticks(1);
        // The first tick crafts: one of the five logs becomes 4 planks, dropped one block east at
        // x = 1 with pickup delay 10.
        var item = world.items.get(0);
        assertEquals("4 OAK_PLANKS", item.getItemStack().toString());
        assertEquals(10, item.getPickupDelay());
        assertEquals(1, item.getLocation().getBlockX());
        assertEquals(4, slot(dropper).getAmount());
        var redstone = world.getBlockAt(0, 63, 0);
        // A redstone block below powers the dropper, and the 20 powered ticks craft nothing.
        redstone.setType(REDSTONE_BLOCK);
        ticks(20);
        redstone.setType(AIR);
        // Once power is gone, 7 ticks drop nothing and the 8th drops the next 4 planks.
        ticks(7);
        assertEquals(1, world.items.size());
        ticks(1);
        assertEquals(2, world.items.size());
    }

    @Test
    void breakingDropperOrHittingOrKillingFrameRemoves() throws Exception {
        build();
        // A break at the crafter's place removes it only while the block there is a dropper.
        dropper.setType(STONE);
        call(new BlockBreakEvent(dropper));
        assertEquals(1, Storage.autoCrafters.size());
        dropper.setType(DROPPER);
        call(new BlockBreakEvent(dropper));
        assertTrue(Storage.autoCrafters.isEmpty());
        build();
        // Damaging the frame removes the crafter, and so does its death below.
        call(new EntityDamageByEntityEvent(frame));
        assertTrue(Storage.autoCrafters.isEmpty());
        build();
        call(new EntityDeathEvent(frame));
        // The fresh enable reads data.yml, so this shows that the removal on death was saved.
        enable();
        assertTrue(Storage.autoCrafters.isEmpty());
    }

    @Test
    void onlyPoweredCrafterIsHeld() {
        // A powered dropper that is not a crafter must be left alone.
        var plain = world.getBlockAt(0, 64, 5);
        plain.setType(DROPPER);
        world.getBlockAt(0, 65, 5).setType(REDSTONE_BLOCK);
        build();
        assertEquals(List.of(false, false), held(plain));
        assertEquals(List.of(false, false), held(dropper));
        // Only once the crafter itself is powered are both events cancelled.
        world.getBlockAt(0, 65, 0).setType(REDSTONE_BLOCK);
        assertEquals(List.of(true, true), held(dropper));
    }

    @Test
    void crafterIsRebuiltAtNextEnable() throws Exception {
        build();
        Storage.autoCrafters.clear();
        enable();
        assertTrue(Storage.autoCrafters.get(0).loc.represents(dropper));
        put(dropper, OAK_LOG, 1);
        // The enable itself ran the crafter's first cycle.
        ticks(8);
        assertEquals(1, world.items.size());
    }

    @Test
    void nothingIsBuiltWithoutEmptyFrameOnDropperAndItemInHand() {
        // Four refusals: empty hands, a clicked entity that is not a frame, a frame already
        // holding an item, and a frame on stone.
        build(AIR, AIR, frame);
        build(OAK_PLANKS, AIR, new Player(frame.getLocation()));
        frame.setItem(new ItemStack(STICK, 1));
        build();
        frame.setItem(new ItemStack(AIR, 0));
        dropper.setType(STONE);
        build();
        assertTrue(Storage.autoCrafters.isEmpty());
    }

    @Test
    void shapedRecipeTakesAllOrNothingAndSkipsBlankCells() {
        build(STICK, AIR, frame);
        put(dropper, OAK_PLANKS, 1);
        // One plank is short of the two-plank recipe, so nothing is taken.
        ticks(1);
        assertEquals(1, slot(dropper).getAmount());
        put(dropper, OAK_PLANKS, 1);
        // Both planks are used together for one batch of sticks.
        ticks(8);
        assertNull(slot(dropper));
        assertEquals(STICK, world.items.get(0).getItemStack().getType());
    }

    @Test
    void facingContainerTakesResultOnlyWhenItFits() {
        var chest = world.getBlockAt(1, 64, 0);
        chest.setType(CHEST);
        // Slot 0 holds 60 planks and the other 26 slots get full stacks of sticks, leaving room
        // for just 4 planks.
        put(chest, OAK_PLANKS, 60);
        put(chest, STICK, 26 * 64);
        put(dropper, OAK_LOG, 2);
        build();
        ticks(1);
        // The first craft's 4 planks go into the chest, filling slot 0 to 64.
        assertEquals(64, slot(chest).getAmount());
        ticks(8);
        // The second craft finds no room, so the log stays and nothing drops.
        assertEquals(1, slot(dropper).getAmount());
        assertTrue(world.items.isEmpty());
    }

    @Test
    void replacedDropperWarns() {
        build();
        dropper.setType(STONE);
        // The first tick finds stone there and logs the warning.
        ticks(1);
        assertTrue(logged.contains("WARNING: Not dropper at expected location: world 0, 64, 0"));
    }
}
