// Stand-in for the server (Bukkit API), written for this plugin and its tests; not the real API.
package org.bukkit.command;

import org.bukkit.Server;

/** Someone who types commands: the console, or a player. An operator has every permission. */
public class CommandSender {
    private final String name;
    public boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        Server.log("[" + name + "] " + message);
    }
}
