// Paper API stand-in.
package org.bukkit;

public enum Sound { BLOCK_DISPENSER_DISPENSE }
