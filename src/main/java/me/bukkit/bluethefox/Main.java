/*
 * Bukkit plugin entry point that handles in-game admin commands for players: game mode changes, an
 * invisibility toggle, a flight toggle, a large explosion that also clears dropped items,
 * teleports, and fly or walk speed. onEnable stores the instance in the static plugin field,
 * registers it for events and writes the default config. onCommand then acts only when the config
 * key commands is true and the sender is a Player. Each command name is tested by its own if, and
 * each command checks its permission node before acting. Any exception inside onCommand is
 * swallowed, and the method always reports the command as handled.
 */
package me.bukkit.bluethefox;

import me.bukkit.bluethefox.api.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The class is both the plugin and the listener that onEnable passes to registerEvents.
 */
public class Main extends JavaPlugin implements Listener{
    /**
     * Holds the running instance once onEnable has run, and is null before that.
     */
    static Plugin plugin;
    /**
     * Colorizer for the &-coded permission error text that several commands send.
     */
    private Messages messages = new Messages();


    @Override
    public void onEnable() {
        getServer().getConsoleSender().sendMessage(ChatColor.BLUE+"Blue essentials has been enabled.");
        getServer().getConsoleSender().sendMessage(ChatColor.DARK_GREEN+"+");
        // The field is filled before events are registered, so code reached through the listener
        // can already use it.
        plugin = this;
        Bukkit.getServer().getPluginManager().registerEvents(this,this);
        // Copies the bundled config.yml to the data folder only when none exists there, so an
        // edited config is kept. onCommand reads the commands key from this config.
        saveDefaultConfig();
    }

    /**
     * Dispatches on cmd.getName(), compared case-insensitively, so the alias typed does not
     * matter. args holds the words after the command and is used by tp and speed.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        try {//runtime error management
            // getBoolean gives false when the key is missing, so every command stays off until the
            // config sets commands to true. A false value ends the command here with no reply.
            if(getConfig().getBoolean("commands")) {
                // Other senders, such as the console, fall through every branch and get no reply.
                if(sender instanceof Player) {
                    Player player = (Player) sender;


                    //gmc
                    if (cmd.getName().equalsIgnoreCase("gmc") && sender.hasPermission("be.commands.gmc")) {


                        // The permission is part of the if, so a sender without be.commands.gmc
                        // gets no message at all, unlike the commands below that send the error
                        // text.
                        player.sendMessage(ChatColor.AQUA + "Gamemode [ Creative ]");
                        player.setGameMode(GameMode.CREATIVE);

                    }

                    //gms
                    if (cmd.getName().equalsIgnoreCase("gms") && sender.hasPermission("be.commands.gms")) {


                        player.sendMessage(ChatColor.AQUA + "Gamemode [ Survival ]");
                        player.setGameMode(GameMode.SURVIVAL);

                    }
                    //gmsp
                    if (cmd.getName().equalsIgnoreCase("gmsp") && sender.hasPermission("be.commands.gmsp")) {


                        player.sendMessage(ChatColor.AQUA + "Gamemode [ Spectator ]");
                        player.setGameMode(GameMode.SPECTATOR);

                    }

                    //vanish
                    PotionEffect vanishEffect = new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 1, true, false);
                    // vanishEffect above is invisibility for 99999999 ticks at amplifier 1,
                    // ambient, with particles hidden. It is added by this branch and by the v
                    // branch.
                    if (cmd.getName().equalsIgnoreCase("vanish")) {
                        if (sender.hasPermission("be.commands.vanish")) {
                            // The check sees any invisibility effect, so invisibility from a
                            // potion also counts as vanished and is removed by the toggle.
                            if (player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {

                                player.sendMessage(ChatColor.AQUA + "Vanish: " + ChatColor.DARK_RED + "Disabled");
                                player.removePotionEffect(PotionEffectType.INVISIBILITY);
                            } else {

                                player.sendMessage(ChatColor.AQUA + "Vanish: " + ChatColor.BLUE + "Enabled");
                                player.addPotionEffect(vanishEffect);
                            }
                        } else {
                            player.sendMessage(messages.colorize("&4&lERROR>> &r &3&l invalid permission.", player.getName()));
                        }
                    }
                    //v
                    if (cmd.getName().equalsIgnoreCase("v")) {
                        if (sender.hasPermission("be.commands.vanish")) {
                            if (player.hasPotionEffect(PotionEffectType.INVISIBILITY)) {

                                player.sendMessage(ChatColor.AQUA + "Vanish: " + ChatColor.DARK_RED + "Disabled");
                                player.removePotionEffect(PotionEffectType.INVISIBILITY);
                            } else {

                                player.sendMessage(ChatColor.AQUA + "Vanish: " + ChatColor.BLUE + "Enabled");
                                player.addPotionEffect(vanishEffect);
                            }
                        } else {
                            player.sendMessage(messages.colorize("&4&lERROR>> &r &3&l invalid permission.", player.getName()));
                        }
                    }

                    //fly
                    if (cmd.getName().equalsIgnoreCase("fly")) {
                        if (sender.hasPermission("be.commands.fly")) {
                            // The toggle reads getAllowFlight, so a player who may fly but is on
                            // the ground is switched off.
                            if (!player.getAllowFlight()) {

                                player.sendMessage(ChatColor.AQUA + "Flying: " + ChatColor.BLUE + "Enabled");
                                player.setAllowFlight(true);
                                // Bukkit only accepts setFlying(true) after flight is allowed, so
                                // setAllowFlight must run first.
                                player.setFlying(true);
                            } else {

                                player.sendMessage(ChatColor.AQUA + "Flying: " + ChatColor.DARK_RED + "Disabled");
                                player.setAllowFlight(false);
                                player.setFlying(false);
                            }
                        } else {
                            player.sendMessage(messages.colorize("&4&lERROR>> &r &3&l invalid permission.", player.getName()));
                        }
                    }
                    //TNTHELL
                    if (cmd.getName().equalsIgnoreCase("tnthell")) {
                        if (sender.hasPermission("be.commands.tnthell")) {
                            player.sendMessage(ChatColor.LIGHT_PURPLE + "Let everything around you explode into nothing.");
                            // Explosion power 20 with setFire true, centred on the player's
                            // location.
                            player.getWorld().createExplosion(player.getLocation(), 20, true);

                            // Scans every entity in the player's world, not only those near the
                            // blast, and removes each dropped Item while leaving all other
                            // entities.
                            for (Entity ent : player.getWorld().getEntities()) {
                                if (ent instanceof Item) {
                                    ent.remove();
                                }
                            }
                        } else {
                            player.sendMessage(messages.colorize("&4&lERROR>> &r &3&l invalid permission.", player.getName()));
                        }
                    }
                    //TP
                    if (cmd.getName().equalsIgnoreCase("tp")) {
                        if (sender.hasPermission("be.commands.tp")) {

                            // Two names teleport the first player to the second. One name
                            // teleports the sender. A name that isn't online gives null from
                            // getPlayer, so no one is moved.
                            if (args.length == 2) {
                                if (Bukkit.getPlayer(args[0]) == null || Bukkit.getPlayer(args[1]) == null) {
                                    player.sendMessage(ChatColor.BLUE + "Player not online.");
                                } else {
                                    player.sendMessage(ChatColor.BLUE + "Teleporting " + args[0] + " to " + args[1]);
                                    // Moves the first player to the second player's current
                                    // location, and the sender stays where they are.
                                    Bukkit.getPlayer(args[0]).teleport(Bukkit.getPlayer(args[1]));
                                }
                            } else if (args.length == 1) {
                                if (Bukkit.getPlayer(args[0]) == null) {
                                    player.sendMessage(ChatColor.BLUE + "Player not online.");
                                } else {
                                    player.sendMessage(ChatColor.BLUE + "Teleporting to " + args[0]);
                                    player.teleport(Bukkit.getPlayer(args[0]));
                                }
                            } else {
                                // Reached with zero arguments and also with three or more, so
                                // extra names are not ignored but give this message.
                                player.sendMessage(ChatColor.BLUE + "Not enough arguments.");
                            }

                        } else {
                            player.sendMessage(messages.colorize("&4&lERROR>> &r &3&l invalid permission.", player.getName()));
                        }
                    }
                    //SPEED
                    if (cmd.getName().equalsIgnoreCase("speed")) {
                        if (sender.hasPermission("be.commands.speed")) {
                            // success gates the confirmation: a whole number outside 1 to 10
                            // leaves the speed unchanged and sends nothing.
                            boolean success = true;
                            // isFlying picks the setting, so a player who is allowed to fly but
                            // stands on the ground changes walk speed, not fly speed.
                            if (player.isFlying()) {

                                // Level n maps to n / 10, so /speed 4 while flying sets fly speed
                                // 0.4. Integer.valueOf parses args[0] afresh in each else-if, and
                                // a missing or non-numeric argument throws so that the outer catch
                                // ends the command with no reply.
                                if (Integer.valueOf(args[0]) == 1) {
                                    player.setFlySpeed(0.1f);
                                } else if (Integer.valueOf(args[0]) == 2) {
                                    player.setFlySpeed(0.2f);
                                } else if (Integer.valueOf(args[0]) == 3) {
                                    player.setFlySpeed(0.3f);
                                } else if (Integer.valueOf(args[0]) == 4) {
                                    player.setFlySpeed(0.4f);
                                } else if (Integer.valueOf(args[0]) == 5) {
                                    player.setFlySpeed(0.5f);
                                } else if (Integer.valueOf(args[0]) == 6) {
                                    player.setFlySpeed(0.6f);
                                } else if (Integer.valueOf(args[0]) == 7) {
                                    player.setFlySpeed(0.7f);
                                } else if (Integer.valueOf(args[0]) == 8) {
                                    player.setFlySpeed(0.8f);
                                } else if (Integer.valueOf(args[0]) == 9) {
                                    player.setFlySpeed(0.9f);
                                } else if (Integer.valueOf(args[0]) == 10) {
                                    player.setFlySpeed(1.0f);
                                } else {
                                    success = false;
                                }
                                if (success) {
                                    player.sendMessage(ChatColor.BLUE + "Fly speed is set to " + args[0]);
                                }
                            } else {
                                // The walking branch repeats the same 1 to 10 mapping with its own
                                // flag, for example level 2 gives walk speed 0.2.
                                boolean successw = true;
                                if (Integer.valueOf(args[0]) == 1) {
                                    player.setWalkSpeed(0.1f);
                                } else if (Integer.valueOf(args[0]) == 2) {
                                    player.setWalkSpeed(0.2f);
                                } else if (Integer.valueOf(args[0]) == 3) {
                                    player.setWalkSpeed(0.3f);
                                } else if (Integer.valueOf(args[0]) == 4) {
                                    player.setWalkSpeed(0.4f);
                                } else if (Integer.valueOf(args[0]) == 5) {
                                    player.setWalkSpeed(0.5f);
                                } else if (Integer.valueOf(args[0]) == 6) {
                                    player.setWalkSpeed(0.6f);
                                } else if (Integer.valueOf(args[0]) == 7) {
                                    player.setWalkSpeed(0.7f);
                                } else if (Integer.valueOf(args[0]) == 8) {
                                    player.setWalkSpeed(0.8f);
                                } else if (Integer.valueOf(args[0]) == 9) {
                                    player.setWalkSpeed(0.9f);
                                } else if (Integer.valueOf(args[0]) == 10) {
                                    player.setWalkSpeed(1.0f);
                                } else {
                                    successw = false;
                                }
                                if (successw) {
                                    // args[0] is echoed as typed, so /speed 07 reports 07 while
                                    // setting 0.7.
                                    player.sendMessage(ChatColor.BLUE + "Walking speed is set to " + args[0]);
                                }
                            }
                        } else {
                            player.sendMessage(messages.colorize("&4&lERROR>> &r &3&l invalid permission.", player.getName()));
                        }
                    }
                }
            }
        }catch (Exception ex){
            //errors (such as bad arguments) are ignored
        }
        // Returning true keeps Bukkit from also showing the command's usage text.
        return true;
    }

}
