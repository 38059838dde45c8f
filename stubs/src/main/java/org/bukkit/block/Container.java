// Paper API stand-in.
package org.bukkit.block;

import org.bukkit.inventory.*;

public class Container extends BlockState implements InventoryHolder {
    Container(Block block) { super(block); }
    public Inventory getInventory() { return block.inventory; }
}
