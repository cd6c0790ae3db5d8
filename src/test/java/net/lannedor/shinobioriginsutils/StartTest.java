/*
 * Runs the executejutsu and fixinvul commands through Host.run on one server shared by all tests
 * and compares each reply with the exact text expected. The class setup writes a releases config
 * holding Katon, with the alias fire, and an entry with no fields; later cases reach Katon by
 * alias and in changed case, and expect the empty entry to fail. Strings that start with a player
 * name expect replies tagged for that player; the others expect the server's.
 */
package net.lannedor.shinobioriginsutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.dedicated.DedicatedServer;
import net.lannedor.shinobioriginsutils.common.config.ReleasesConfig;

/**
 * The commands as a user types them at the stand-in server's console.
 */
@RunWith(MixinRunner.class)
public class StartTest {

    /**
     * Set once in the class setup and shared by every test.
     */
    private static DedicatedServer server;

    @BeforeClass
    public static void releases() throws Exception {
        server = Host.server();
        Host.writeConfig(ReleasesConfig.KEY, "{\"Katon\": {\"Item_Registry\": \"narutomod:katon\", \"Aliases\": [\"fire\"]}, "
                + "\"empty\": {}}");
    }

    @Test
    public void executeJutsuCastsOnSenderAndOnUuid() throws Exception {
        server.join("Caster");
        UUID target = server.join("Target").func_110124_au();

        // FIRE reaches Katon through its alias despite the case; with no UUID the sender casts.
        assertEquals("Caster casts great_fire_annihilation with power 1.5", Host.run("Caster /executejutsu FIRE 2 1.5"));
        assertEquals("Target casts fireball with power 3.0", Host.run("/executejutsu katon 1 3 " + target));
    }

    @Test
    public void executeJutsuErrorMessages() throws Exception {
        // Level 0 fails the permission check, so the handler's red refusal comes back.
        server.join("Guest").permissionLevel = 0;
        String uuid = " " + server.join("Victim").func_110124_au();
        String usage = "Usage: /executejutsu <jutsuItem> <jutsuIndex> <power> <entityUUID>";

        assertEquals("[Guest] \u00a7cYou do not have permission to use this command.", Host.run("Guest /executejutsu fire 1 1"));
        // The leading space in uuid lets it follow the power directly; three arguments are still
        // too few from the server.
        String[][] cases = {
                { "fire 1", usage },
                { "fire 1 1", usage },
                { "fire x 1" + uuid, "Invalid index. Please enter a valid integer." },
                { "fire 1 y" + uuid, "Invalid power. Please enter a valid number." },
                { "fire 1 1 not-a-uuid", "Invalid uuid. Please enter a valid uuid." },
                { "fire 1 1 " + UUID.randomUUID(), "No Entity with that UUID" },
                { "water 1 1" + uuid, "\u00a7cNo Learner by that name" },
                { "empty 1 1" + uuid, "\u00a7cNo Learner by that name" },
                { "fire 3 1" + uuid, "No Jutsu with Index: 3" } };
        for (String[] typed : cases)
            assertEquals(typed[0], "[Server] " + typed[1], Host.run("/executejutsu " + typed[0]));
    }

    @Test
    public void executeJutsuCompletesOnlinePlayerNames() throws Exception {
        server.join("Tabby");

        // Completion offers online names that match the prefix ignoring case, and nothing once the
        // name is followed by a space.
        assertEquals(Collections.singletonList("Tabby"), server.func_71187_D().func_71558_b(server, "/executejutsu tab", null));
        assertTrue(server.func_71187_D().func_71558_b(server, "/executejutsu Tabby ", null).isEmpty());
    }

    @Test
    public void fixInvulOnSenderOrNamedPlayerButNotWithoutEntity() throws Exception {
        EntityPlayerMP fixer = server.join("Fixer");
        EntityPlayerMP other = server.join("Other");
        fixer.func_110149_m(6);
        other.func_110149_m(4);

        // From the server this prints nothing and, as checked below, leaves Other at 4.
        assertEquals("", Host.run("/fixinvul Other"));
        assertEquals("Fixer: absorption 6.0 -> 0.0", Host.run("Fixer /FixInvul"));
        server.join("Plain").permissionLevel = 0;
        assertEquals("[Plain] \u00a7cYou do not have permission to use this command.", Host.run("Plain /fixinvul Other"));
        assertEquals(4, other.func_110139_bj(), 0);
        // From a permitted player, naming Other resets Other's absorption to 0.
        Host.run("Fixer /fixinvul Other");
        assertEquals(0, other.func_110139_bj(), 0);
    }
}
