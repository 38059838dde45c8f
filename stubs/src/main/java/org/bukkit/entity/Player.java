// Paper API stand-in.
package org.bukkit.entity;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import org.bukkit.Location;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements Audience {
    final PlayerInventory inventory = new PlayerInventory();
    public Component actionBar;

    public Player(Location location) { super(location); }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Stores the message instead of showing it.
     */
    public void sendActionBar(Component message) { actionBar = message; }
}
