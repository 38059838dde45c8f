// Paper API stand-in.
package org.bukkit.block;

public class Dropper extends Container {
    Dropper(Block block) { super(block); }
}
