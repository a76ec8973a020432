// Stand-in for the 1.14 server internals, written for this plugin and its tests; not the real server.
package net.minecraft.server.v1_14_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A small server that loads the plugin named by plugin.yml, enables it, and reads lines from
 * standard input: "join NAME X Y Z", "op NAME", "drop NAME", "NAME /COMMAND ARGS..." and console
 * commands without a slash.
 */
public class MinecraftServer extends Server {
    private final String motd = "A Minecraft Server";
    private final int maxPlayers = 20;
    private final Map<String, Object> commands;
    private final JavaPlugin plugin;

    /** Loads and enables the plugin, with its data folder in the plugins folder given. */
    public MinecraftServer(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        commands = (Map<String, Object>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public static MinecraftServer getServer() {
        return (MinecraftServer) Bukkit.getServer();
    }

    public ServerPing getServerPing() {
        return new ServerPing(motd, players.size(), maxPlayers, "1.14.4");
    }

    /** Carries out one line typed at the server. */
    public void type(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            Location at = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            players.put(words[1], new Player(words[1], at));
            log(words[1] + " joined at " + at);
        } else if (words[0].equals("op")) {
            players.get(words[1]).op = true;
        } else if (words[0].equals("drop")) {
            log("item dropped at " + new Item(players.get(words[1]).getLocation()).getLocation());
        } else if (words.length > 1 && words[1].startsWith("/")) {
            dispatch(players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        } else {
            dispatch(getConsoleSender(), words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void dispatch(CommandSender sender, String name, String[] args) {
        if (commands.containsKey(name)) {
            if (!plugin.onCommand(sender, new Command(name), name, args)) {
                sender.sendMessage("/" + name); // a command that fails shows its usage, here the default
            }
        } else {
            log("Unknown command: " + name);
        }
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.trim().isEmpty()) {
                    server.type(line);
                }
            } catch (RuntimeException e) {
                log("Could not do \"" + line + "\": " + e);
            }
        }
    }
}
