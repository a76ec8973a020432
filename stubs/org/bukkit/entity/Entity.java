// Stand-in for the server (Bukkit API), written for this plugin and its tests; not the real API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
    private Location location;

    public Entity(String name, Location location) {
        super(name, false);
        this.location = location;
        location.world.entities.add(this);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.world;
    }

    public void teleport(Entity target) {
        location = target.location;
        Server.log(getName() + " teleported to " + location);
    }

    public void remove() {
        location.world.entities.remove(this);
        Server.log(getName() + " removed");
    }
}
