// Paper API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDeathEvent extends Event {
    final Entity entity;

    public EntityDeathEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
