/*
 * Drives the compiled plugin through the Server class, one console line at a time, and checks the
 * printed text. Before each test, start removes the config file, sets Core.enabled and builds a
 * server that loads target/classes and enables the plugin. run returns only what its own lines
 * printed. reload rewrites config.yml and then sends the reload command. has searches that output
 * for a string, and sent searches it for a message addressed to one sender. Core's static fields
 * outlive a server, so start resets enabled, which several tests leave toggled off.
 */
package pelbetor.ddwills69;

import pelbetor.ddwills69.main.Core;
import pelbetor.ddwills69.main.MessagesEnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

// Runs the plugin as the stand-in server loads it, through console lines.
public class PelbetorTest {
    /**
     * Relative to the working directory. The server puts the plugin's data folder under plugins
     * and the name from plugin.yml, so this path matches only while that name is Pelbetor.
     */
    private static final Path CONFIG = Path.of("plugins", "Pelbetor", "config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        // Deleting the file first makes each test begin from the defaults the plugin writes when
        // enabled, which configIsWrittenAndReloaded compares character for character.
        Files.deleteIfExists(CONFIG);
        Core.enabled = true;
        // Autoflush with UTF-8 keeps the section-sign colour codes intact when run reads the
        // buffer back as UTF-8.
        server = new Server(new File("target/classes"), new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    private String run(String... lines) {
        // Clearing first limits the result to these lines, so a message from an earlier step can't
        // satisfy a later check.
        out.reset();
        for (String line : lines) {
            server.line(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private String reload(String yaml) throws Exception {
        // The plugin sees the new text only after the reload command that follows.
        Files.writeString(CONFIG, yaml);
        return run("/pelbetor reload");
    }

    private static void has(String output, String text) {
        // The whole output is the failure message, so a failed check shows everything that was
        // printed.
        assertTrue(output, output.contains(text));
    }

    private static void sent(String output, String to, MessagesEnum message) {
        // Each message prints as "[to name] text", so this checks both the text and who received
        // it.
        has(output, "[to " + to + "] " + message.getMessage());
    }

    @Test
    public void lockChargesAndUnlockChargesAgain() throws Exception {
        reload("lock_cost: 2.5\nunlock_cost: 1.0\n");
        // bob starts at 10. Locking for 2.5 leaves 7.5, and the later unlock for 1.0 leaves 6.5.
        String output = run("bob perm pelbetor.lock", "bob money 10", "bob hold BOW", "bob /lock", "bob look");
        sent(output, "bob", MessagesEnum.Locked_Item);
        has(output, MessagesEnum.Withdraw_Money.getMessage().replace("%cost%", "2.5"));
        has(output, "bob holds BOW [" + Core.locked_tag + "], balance 7.5");
        // A second /lock on the tagged item in hand removes the tag.
        output = run("bob /lock", "bob look");
        sent(output, "bob", MessagesEnum.Unlocked_Item);
        has(output, "bob holds BOW, balance 6.5");

        // The nocost node needs no account.
        output = run("amy perm pelbetor.lock", "amy perm pelbetor.lock.nocost", "amy hold BOW", "amy /lock", "amy look");
        has(output, "amy holds BOW [" + Core.locked_tag + "], balance none");
    }

    @Test
    public void lockRefusals() throws Exception {
        // A line that starts with / is sent by the console, which is not a player.
        sent(run("/lock"), "console", MessagesEnum.Must_Be_Player);
        // bob holds no permission nodes at this point, so /lock is refused.
        sent(run("bob hold STONE", "bob /lock"), "bob", MessagesEnum.Invalid_Permission);
        // amy holds nothing, so her hand is AIR, and AIR can't be locked.
        sent(run("amy perm pelbetor.lock", "amy /lock"), "amy", MessagesEnum.Can_Not_Lock);
        reload("lock_cost: 2.5\nunlock_cost: 1.0\n");
        // bob has no account yet, so he can't pay the 2.5 lock cost.
        sent(run("bob perm pelbetor.lock", "bob /lock"), "bob", MessagesEnum.Cannot_Afford_Lock);
        // A balance of 2 is below the 2.5 cost. The look line shows that nothing was withdrawn and
        // the item has no tag.
        String output = run("bob money 2", "bob /lock", "bob look");
        sent(output, "bob", MessagesEnum.Cannot_Afford_Lock);
        has(output, "bob holds STONE, balance 2.0");
        // With exactly 2.5 the lock goes through and leaves 0.0, which is below the 1.0 unlock
        // cost.
        sent(run("bob money 2.5", "bob /lock", "bob /lock"), "bob", MessagesEnum.Cannot_Afford_Unlock);
        // Without an economy provider only the nocost node locks or unlocks.
        Core.economy = null;
        // The STONE locked above still carries its tag, so the refusal is the unlock message.
        sent(run("bob /lock"), "bob", MessagesEnum.Cannot_Afford_Unlock);
        // DIRT is a new stack without the tag, so the lock refusal comes instead.
        sent(run("bob hold DIRT", "bob /lock"), "bob", MessagesEnum.Cannot_Afford_Lock);
        // After the console toggles the plugin off, the disabled message replaces the cost refusal
        // bob got one line earlier.
        sent(run("/pelbetor toggle", "bob /lock"), "bob", MessagesEnum.Plugin_Disabled);
    }

    @Test
    public void pelbetorCommand() {
        // The two toggles flip enabled from true to false and back again. The upper-case argument
        // shows that the subcommand is matched regardless of case.
        String output = run("/pelbetor toggle", "/pelbetor TOGGLE");
        has(output, MessagesEnum.Toggled_Plugin.getMessage().replace("%state%", "FALSE"));
        has(output, MessagesEnum.Toggled_Plugin.getMessage().replace("%state%", "TRUE"));
        // With no argument, as with an unknown subcommand, the command answers with the usage
        // text.
        sent(run("/pelbetor"), "console", MessagesEnum.Pelbetor_Usage);
        sent(run("/pelbetor status"), "console", MessagesEnum.Pelbetor_Usage);
        sent(run("bob /pelbetor toggle"), "bob", MessagesEnum.Invalid_Permission);
        // The refused toggle by bob left the state as the two console toggles set it.
        assertTrue(Core.enabled);
    }

    @Test
    public void lockedItemCannotBeDropped() {
        // The nocost node means no account is needed. The drop of the tagged BOW is cancelled, so
        // it stays in hand and the ground stays empty.
        String output = run("bob perm pelbetor.lock.nocost", "bob perm pelbetor.lock", "bob hold BOW", "bob /lock", "bob drop", "bob look");
        sent(output, "bob", MessagesEnum.Cannot_Drop);
        has(output, "bob holds BOW [" + Core.locked_tag + "], balance none, on the ground []");
        // Once unlocked, the BOW drops, and the hand is then empty.
        output = run("bob /lock", "bob drop", "bob look");
        assertFalse(output, output.contains(MessagesEnum.Cannot_Drop.getMessage()));
        has(output, "on the ground [BOW]");

        // While toggled off a locked item drops.
        has(run("bob hold DIRT", "bob /lock", "/pelbetor toggle", "bob drop", "bob look"), "[BOW, DIRT [" + Core.locked_tag + "]]");
    }

    @Test
    public void deathUnlocksDrops() {
        String output = run("bob perm pelbetor.lock.nocost", "bob perm pelbetor.lock", "bob hold BOW", "bob /lock", "bob hold DIRT", "bob die keep", "bob look");
        assertFalse(output, output.contains(MessagesEnum.Items_Unlocked_On_Death.getMessage()));
        // With keep, no unlock message is sent, the locked BOW reaches the ground still tagged,
        // and bob keeps his items.
        has(output, "bob holds DIRT, balance none, on the ground [BOW [" + Core.locked_tag + "], DIRT]");
        output = run("bob die", "bob look");
        sent(output, "bob", MessagesEnum.Items_Unlocked_On_Death);
        // Without keep, the dropped copies arrive untagged and the inventory empties, so bob holds
        // AIR. The tagged BOW from the first death is left as it was.
        has(output, "bob holds AIR, balance none, on the ground [BOW [" + Core.locked_tag + "], DIRT, BOW, DIRT]");
    }

    @Test
    public void configIsWrittenAndReloaded() throws Exception {
        // Keys appear in the order they were set. The & is the alternate colour character.
        assertEquals("locked_tag: '&d&lLOCKED'\nlock_cost: 0.0\nunlock_cost: 0.0\nlockable_items: ['*']\nunlock_on_death: true\n"
                + "message_prefix: '&8[&6Don''t Drop&8] '\n", Files.readString(CONFIG));
        // The prefix is held with its & codes translated to section-sign codes.
        assertEquals("\u00a78[\u00a76Don't Drop\u00a78] ", Core.message_prefix);

        // The reload goes through even with an unknown material in the list and with unlock_cost
        // missing, and its reply already uses the new prefix.
        has(reload("locked_tag: '&aSAFE'\nlock_cost: 5\nlockable_items: [BOW, not_a_material]\nunlock_on_death: false\nmessage_prefix: '[P] '\n"),
                "[to console] [P] \u00a76Pelbetor reloaded!");
        has(Files.readString(CONFIG), "lock_cost: 5\n");
        // DIRT is not in the list, so it is refused. BOW costs the full balance of 5. Since
        // unlock_on_death is false, the dropped BOW keeps the new tag, with &a turned into a
        // section-sign code.
        String output = run("bob perm pelbetor.lock", "bob money 5", "bob hold DIRT", "bob /lock", "bob hold BOW", "bob /lock", "bob die", "bob look");
        sent(output, "bob", MessagesEnum.Can_Not_Lock);
        has(output, MessagesEnum.Withdraw_Money.getMessage().replace("%cost%", "5.0"));
        has(output, "on the ground [DIRT, BOW [\u00a7aSAFE]]");
    }
}
