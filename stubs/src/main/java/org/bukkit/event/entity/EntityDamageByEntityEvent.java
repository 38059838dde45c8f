// Paper API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
    final Entity entity;

    public EntityDamageByEntityEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
