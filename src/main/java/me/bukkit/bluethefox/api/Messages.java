/*
 * Converts &-style color and format codes into Bukkit ChatColor codes, fills in a player name and
 * turns a marker into a line break. Main uses colorize for its permission error text.
 */
package me.bukkit.bluethefox.api;

import javax.annotation.Nullable;

import org.bukkit.ChatColor;

public class Messages {

    /**
     * Each replaceAll pass swaps one lowercase code for its ChatColor string, so uppercase codes
     * such as &A stay as typed. For example, "&4&lERROR>> &r" becomes dark red, then bold, then
     * "ERROR>> ", then reset.
     */
    public String colorize(String msg, @Nullable String playername){
        String newmsg;
        newmsg = msg.replaceAll("&0", ChatColor.BLACK.toString());
        newmsg = newmsg.replaceAll("&1", ChatColor.DARK_BLUE.toString());
        newmsg = newmsg.replaceAll("&2", ChatColor.DARK_GREEN.toString());
        newmsg = newmsg.replaceAll("&3", ChatColor.DARK_AQUA.toString());
        newmsg = newmsg.replaceAll("&4", ChatColor.DARK_RED.toString());
        newmsg = newmsg.replaceAll("&5", ChatColor.DARK_PURPLE.toString());
        newmsg = newmsg.replaceAll("&6", ChatColor.GOLD.toString());
        newmsg = newmsg.replaceAll("&7", ChatColor.GRAY.toString());
        newmsg = newmsg.replaceAll("&8", ChatColor.DARK_GRAY.toString());
        newmsg = newmsg.replaceAll("&9", ChatColor.BLUE.toString());
        newmsg = newmsg.replaceAll("&a", ChatColor.GREEN.toString());
        newmsg = newmsg.replaceAll("&b", ChatColor.AQUA.toString());
        newmsg = newmsg.replaceAll("&c", ChatColor.RED.toString());
        newmsg = newmsg.replaceAll("&d", ChatColor.LIGHT_PURPLE.toString());
        newmsg = newmsg.replaceAll("&e", ChatColor.YELLOW.toString());
        newmsg = newmsg.replaceAll("&f", ChatColor.WHITE.toString());

        // &n has no pass of its own, which lets the &newline marker survive until its replacement
        // below.
        newmsg = newmsg.replaceAll("&m", ChatColor.STRIKETHROUGH .toString());
        newmsg = newmsg.replaceAll("&k", ChatColor.MAGIC .toString());

        newmsg = newmsg.replaceAll("&o", ChatColor.ITALIC .toString());
        newmsg = newmsg.replaceAll("&l", ChatColor.BOLD .toString());

        newmsg = newmsg.replaceAll("&r", ChatColor.RESET.toString());


        if (playername != null) {
            // The name is used as a regex replacement, where $ and \ have special meaning. A null
            // name leaves %player% as typed.
            newmsg = newmsg.replaceAll("%player%", playername);
        }

        newmsg = newmsg.replaceAll("&newline", "\n");

        return newmsg;
    }
}
