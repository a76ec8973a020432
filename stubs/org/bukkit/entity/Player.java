// Stand-in for the server (Bukkit API), written for this plugin and its tests; not the real API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity {
    private GameMode gameMode = GameMode.SURVIVAL;
    private final Set<PotionEffectType> effects = new HashSet<>();
    private boolean allowFlight, flying;
    private float flySpeed = 0.1f, walkSpeed = 0.2f;

    public Player(String name, Location location) {
        super(name, location);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
        Server.log(getName() + " game mode " + gameMode);
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.contains(type);
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect.getType());
        Server.log(getName() + " effect added " + effect.getType());
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
        Server.log(getName() + " effect removed " + type);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
        Server.log(getName() + " allow flight " + allowFlight);
    }

    public boolean isFlying() {
        return flying;
    }

    /**
     * Sets flying even while flight is not allowed, where the Bukkit server throws
     * IllegalArgumentException for that case.
     */
    public void setFlying(boolean flying) {
        this.flying = flying;
        Server.log(getName() + " flying " + flying);
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    /**
     * Takes any value, where Bukkit throws IllegalArgumentException for a speed outside -1 to 1;
     * setWalkSpeed below is the same.
     */
    public void setFlySpeed(float flySpeed) {
        this.flySpeed = flySpeed;
        Server.log(getName() + " fly speed " + flySpeed);
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float walkSpeed) {
        this.walkSpeed = walkSpeed;
        Server.log(getName() + " walk speed " + walkSpeed);
    }
}
