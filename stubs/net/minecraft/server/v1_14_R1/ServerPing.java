// Stand-in for the 1.14 server internals, written for this plugin and its tests; not the real server.
package net.minecraft.server.v1_14_R1;

/** What the server answers to a ping, as it stood when asked. */
public class ServerPing {
    private final String motd, version;
    private final int online, max;

    public ServerPing(String motd, int online, int max, String version) {
        this.motd = motd;
        this.online = online;
        this.max = max;
        this.version = version;
    }

    @Override
    public String toString() {
        return motd + ", " + online + "/" + max + " players, version " + version;
    }
}
