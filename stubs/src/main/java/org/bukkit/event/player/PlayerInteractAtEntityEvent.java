// Paper API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class PlayerInteractAtEntityEvent extends Event {
    final Player player;
    final Entity clicked;

    public PlayerInteractAtEntityEvent(Player player, Entity clicked) { this.player = player; this.clicked = clicked; }
    public Player getPlayer() { return player; }
    public Entity getRightClicked() { return clicked; }
}
