// Stand-in for the server (Bukkit API), written for this plugin and its tests; not the real API.
package org.bukkit.entity;

import org.bukkit.Location;

/** An item dropped on the ground. */
public class Item extends Entity {
    public Item(Location location) {
        super("Item", location);
    }
}
