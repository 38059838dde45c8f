// Paper API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.event.Event;

public class InventoryMoveItemEvent extends Event {
    final Inventory source;

    public InventoryMoveItemEvent(Inventory source) { this.source = source; }
    public Inventory getSource() { return source; }
}
