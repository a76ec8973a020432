// Stand-in for the server (Bukkit API), written for this plugin and its tests; not the real API.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, SPECTATOR
}
