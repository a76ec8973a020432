/*
 * Returns the internal Minecraft server's ping data as a string.
 */
package me.bukkit.bluethefox.api;

import net.minecraft.server.v1_14_R1.MinecraftServer;

public class Server {

    public String GetserverPing(){
        return MinecraftServer.getServer().getServerPing().toString();
    }

}
