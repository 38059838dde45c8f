// Paper API stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
    final Location location;

    public Entity(Location location) { this.location = location; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }
}
