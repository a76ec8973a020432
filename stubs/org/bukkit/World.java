// Stand-in for the server (Bukkit API), written for this plugin and its tests; not the real API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class World {
    public final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void createExplosion(Location location, float power, boolean setFire) {
        Server.log("explosion at " + location + " power " + power + " fire " + setFire);
    }
}
