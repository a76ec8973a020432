// Stand-in for the server (Bukkit API), written for this plugin and its tests; not the real API.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** The server as plugins see it: its one world, the players online, the console. */
public class Server {
    public final World world = new World();
    public final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final PluginManager pluginManager = new PluginManager();

    public Server() {
        Bukkit.server = this;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Prints one line of what happens on the server. */
    public static void log(String line) {
        System.out.println(line);
    }
}
