/*
 * Runs the plugin end to end: each test builds a MinecraftServer over a temporary plugins folder,
 * which loads and enables the plugin, then types console and player lines at it and checks both
 * the printed output and the resulting player state. Standard output is swapped for a buffer
 * before the server starts and restored after each test, since every server message goes through
 * System.out. Every test starts with Alex joined and opped at 0 64 0 and Bob joined without op at
 * 10 70 10.
 */
package me.bukkit.bluethefox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import me.bukkit.bluethefox.api.Messages;
import me.bukkit.bluethefox.api.Server;
import net.minecraft.server.v1_14_R1.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts the stand-in server with the plugin, as its main does, and types lines at it. */
public class MainTest {
    /**
     * The exact reply expected for a command refused for lack of permission, section-sign colour
     * codes included.
     */
    private static final String NO_PERMISSION = "\u00A74\u00A7lERROR>> \u00A7r \u00A73\u00A7l invalid permission.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Reset only by type, not by building a new server, so output from enabling adds to whatever
     * is already there.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private MinecraftServer server;

    @Before
    public void start() throws Exception {
        // Must come before the server is built so the enabling messages land in the buffer; UTF-8
        // here and in toString keeps the section signs intact.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // The Server constructor sets Bukkit.server to this instance, which player() and
        // Bukkit.getPlayer depend on.
        server = new MinecraftServer(folder.getRoot());
        // Alex becomes operator and so passes every hasPermission check; Bob does not, which the
        // permission test relies on.
        type("join Alex 0 64 0", "op Alex", "join Bob 10 70 10");
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    /**
     * Clears the buffer first, so the result holds only the output of these lines, run in order.
     */
    private String type(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.type(line);
        }
        return out.toString("UTF-8");
    }

    private static Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    @Test
    public void enablingGreetsRegistersAndKeepsTheConfig() throws Exception {
        File config = new File(folder.getRoot(), "BlueEssentials/config.yml");
        // Enabling must have written the default config into the data folder named after
        // plugin.yml's name.
        assertTrue(Files.readAllLines(config.toPath()).contains("commands: true"));
        assertTrue(server.getPluginManager().listeners.contains(Main.plugin));
        // A second server over the same folder enables the plugin again; the changed file must
        // survive, so the default is only saved when none exists.
        Files.write(config.toPath(), "commands: false\n".getBytes());
        server = new MinecraftServer(folder.getRoot());
        // The buffer still holds earlier output, so this only checks that the greeting appears,
        // followed by a further console line.
        assertTrue(out.toString("UTF-8").contains("[CONSOLE] \u00A79Blue essentials has been enabled.\n[CONSOLE] \u00A72+"));
        assertEquals("commands: false\n", new String(Files.readAllBytes(config.toPath())));
    }

    @Test
    public void commandsDoNothingWhenSwitchedOffOrFromTheConsole() throws Exception {
        // Without a slash these go to the console sender; empty output means the plugin returned
        // true, since false would print the usage and an unlisted name would log an unknown
        // command.
        assertEquals("", type("gmc", "tp Alex Bob"));
        Files.write(new File(folder.getRoot(), "BlueEssentials/config.yml").toPath(), "commands: false\n".getBytes());
        server = new MinecraftServer(folder.getRoot());
        // replaceFirst removes only the join line, so any reply or logged change from the
        // operator's commands fails the check.
        assertEquals("", type("join Alex 0 64 0", "op Alex", "Alex /gmc", "Alex /fly").replaceFirst("Alex joined.*\n", ""));
    }

    @Test
    public void gameModeCommands() throws Exception {
        // The reply comes before the logged game-mode change, so the order of the two lines is
        // checked too.
        assertEquals("[Alex] \u00A7bGamemode [ Creative ]\nAlex game mode CREATIVE\n", type("Alex /gmc"));
        assertEquals(GameMode.CREATIVE, player("Alex").getGameMode());
        type("Alex /gmsp");
        assertEquals(GameMode.SPECTATOR, player("Alex").getGameMode());
        assertTrue(type("Alex /gms").contains("Gamemode [ Survival ]"));
        assertEquals(GameMode.SURVIVAL, player("Alex").getGameMode());
    }

    @Test
    public void vanishAndVToggleInvisibility() throws Exception {
        assertTrue(type("Alex /vanish").contains("Vanish: \u00A79Enabled"));
        assertTrue(player("Alex").hasPotionEffect(PotionEffectType.INVISIBILITY));
        assertTrue(type("Alex /v").contains("Vanish: \u00A74Disabled"));
        assertFalse(player("Alex").hasPotionEffect(PotionEffectType.INVISIBILITY));
    }

    @Test
    public void withoutPermissionCommandsChangeNothing() throws Exception {
        for (String command : new String[] {"vanish", "v", "fly", "tnthell", "tp Alex", "speed 5"}) {
            assertEquals("[Bob] " + NO_PERMISSION + "\n", type("Bob /" + command));
        }
        // Unlike the commands above, the game-mode commands must stay completely silent for a
        // non-operator.
        assertEquals("", type("Bob /gmc", "Bob /gms", "Bob /gmsp"));
    }

    @Test
    public void flyToggles() throws Exception {
        type("Alex /fly");
        assertTrue(player("Alex").getAllowFlight() && player("Alex").isFlying());
        assertTrue(type("Alex /fly").contains("Flying: \u00A74Disabled"));
        assertFalse(player("Alex").getAllowFlight() || player("Alex").isFlying());
    }

    @Test
    public void tnthellExplodesAndClearsDroppedItems() throws Exception {
        // Each drop adds an Item beside the two players, giving four entities before tnthell and
        // two after.
        type("drop Alex", "drop Bob");
        assertTrue(type("Alex /tnthell").contains("explosion at 0.0 64.0 0.0 power 20.0 fire true"));
        assertTrue(player("Alex").getWorld().getEntities().stream().noneMatch(e -> e instanceof Item));
        assertEquals(2, player("Alex").getWorld().getEntities().size());
    }

    @Test
    public void tpMovesPlayers() throws Exception {
        // Teleport shares the target's Location object, and Location has no equals, so these
        // checks compare by identity.
        type("Alex /tp Bob Alex");
        assertEquals(player("Alex").getLocation(), player("Bob").getLocation());
        for (String names : new String[] {"Ghost", "Bob Ghost", "Ghost Alex"}) {
            assertEquals("[Alex] \u00A79Player not online.\n", type("Alex /tp " + names));
        }
        type("join Cleo 5 5 5");
        // Alex is still at x 0, so the move to Cleo below can be seen.
        assertEquals(0, player("Alex").getLocation().x, 0);
        assertTrue(type("Alex /tp Cleo").contains("[Alex] \u00A79Teleporting to Cleo"));
        assertEquals(player("Cleo").getLocation(), player("Alex").getLocation());
        assertTrue(type("Alex /tp").contains("Not enough arguments."));
    }

    @Test
    public void speedSetsWalkOrFlySpeed() throws Exception {
        // A speed n is stored as n divided by 10: 5 gives walk speed 0.5.
        assertTrue(type("Alex /speed 5").contains("Walking speed is set to 5"));
        assertEquals(0.5f, player("Alex").getWalkSpeed(), 0);
        // After /fly turns flying on, speed 10 sets the fly speed instead, to 1.0.
        assertTrue(type("Alex /fly", "Alex /speed 10").contains("Fly speed is set to 10"));
        assertEquals(1.0f, player("Alex").getFlySpeed(), 0);
        // Out-of-range, non-numeric and missing values must give no reply, no change and no usage
        // line.
        assertEquals("", type("Alex /speed 11", "Alex /speed 0", "Alex /speed fast", "Alex /speed"));
    }

    @Test
    public void colorizeReplacesCodesThenNameThenNewline() {
        Messages messages = new Messages();
        // "&a" and "&r" become section codes, the uppercase "&A" is left as it is, %player%
        // becomes Alex and "&newline" becomes a line break.
        assertEquals("\u00A7aHi Alex&A\n\u00A7r", messages.colorize("&aHi %player%&A&newline&r", "Alex"));
        // The name "&4" stays literal, so codes are replaced before the name is inserted.
        assertEquals("&4 \u00A74", messages.colorize("%player% &4", "&4"));
        // A null name leaves the placeholder untouched.
        assertEquals("%player%", messages.colorize("%player%", null));
    }

    @Test
    public void serverPingCountsPlayersOnline() throws Exception {
        // Server here is the plugin's own api class; the count follows the players map: 2 after
        // setup, 3 once Cleo joins, out of 20.
        assertTrue(new Server().GetserverPing().contains(" 2/20 players"));
        type("join Cleo 5 5 5");
        assertTrue(new Server().GetserverPing().contains(" 3/20 players"));
    }
}
