/*
 * Tests the config layer in two ways: on configs built directly over a temporary folder, and
 * through Host's shared server, whose mod load has registered the main, releases and probe
 * configs. Host.writeConfig and Host.mainConfig rewrite a file and reload it, and the result
 * persists into later tests. Each Host-based test therefore first sets every value it asserts on.
 */
package net.lannedor.shinobioriginsutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;
import net.lannedor.shinobioriginsutils.common.config.MainConfig;
import net.lannedor.shinobioriginsutils.common.config.ReleasesConfig;
import net.lannedor.shinobioriginsutils.common.data.Learner;
import net.lannedor.shinobioriginsutils.common.event.ConfigEvent;
import net.lannedor.shinobioriginsutils.common.interfaces.IConfig;

@RunWith(MixinRunner.class)
public class ConfigTest {

    private static final String GENERAL = MainConfig.Keys.GENERAL_CATEGORY;
    private static final String KAMUI = MainConfig.Keys.DISABLE_KAMUI_TELEPORT;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void write(File file, String json) throws Exception {
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void fileCreatedFromDefaultsThenReadBackAfterEdit() throws Exception {
        // Built over the temporary folder and not registered with ConfigHandler, so the shared
        // server's configs are untouched.
        MainConfig config = new MainConfig(folder.getRoot());
        // No main.json exists yet, so this first writes the defaults from getStringFromJsonBackup,
        // then reads them.
        config.loadFromFile();

        for (String key : Arrays.asList(MainConfig.Keys.FIX_KABUTOADDON_CHAKRA_GUARD, MainConfig.Keys.FIX_MAGMA_CONFLICTS, KAMUI))
            assertEquals(false, config.getProperty(GENERAL, key).getValue());
        assertEquals(0.0, config.getProperty(GENERAL, MainConfig.Keys.SLUG_SUMMON_CAP).getValue());

        // The new file holds only the kamui key.
        write(new File(folder.getRoot(), "main.json"), "{\"general\": {\"" + KAMUI + "\": true}}");
        config.reloadConfig();
        assertEquals(true, config.getProperty(GENERAL, KAMUI).getValue());
        // Absent after the reload rather than kept at 0.0, because read clears the map instead of
        // merging into it.
        assertNull(config.getProperty(GENERAL, MainConfig.Keys.SLUG_SUMMON_CAP));
    }

    @Test
    public void learnersReadWithMalformedEntriesRejected() throws Exception {
        // Started first because LEARNERS is static: a first server start after this would load the
        // run folder's releases.json over the learners read here.
        Host.server();
        // Four entries: a complete one, one whose Aliases is a string, one that is not an object,
        // and one whose item the assertions expect to come back null.
        write(new File(folder.getRoot(), "releases.json"), "{\"Katon\": {\"Item_Registry\": \"narutomod:katon\", "
                + "\"Aliases\": [\"fire\"]}, \"broken\": {\"Aliases\": \"fire\"}, \"number\": 3, \"stone\": {\"Item_Registry\": \"stone\"}}");
        new ReleasesConfig(folder.getRoot()).loadFromFile();

        Learner katon = ReleasesConfig.getLearnerFromAlias("FIRE");
        // Matching ignores case and includes the entry's key, so kAtOn finds the same learner as
        // FIRE.
        assertSame(katon, ReleasesConfig.getLearnerFromAlias("kAtOn"));
        assertSame(Item.field_150901_e.func_82594_a(new ResourceLocation("narutomod", "katon")), katon.getItem());
        // The whole entry is rejected, so even its own key finds nothing.
        assertNull(ReleasesConfig.getLearnerFromAlias("broken"));
        assertNull(ReleasesConfig.getLearnerFromAlias("number"));
        // This entry is kept as a learner; only its item is null.
        assertNull(ReleasesConfig.getLearnerFromAlias("stone").getItem());
    }

    @Test
    public void bothConfigsSurviveTheirNbtRoundTrip() throws Exception {
        Host.server();
        Host.writeConfig(ReleasesConfig.KEY, "{\"katon\": {\"Item_Registry\": \"narutomod:katon\", \"Advancement\": \"a:b\", \"Aliases\": [\"fire\"]}}");
        Host.mainConfig(KAMUI, true);
        // Snapshot of every syncable config; both files are then overwritten with other values, so
        // the assertions pass only if readFromNBT rebuilds each config from this tag.
        NBTTagCompound tag = ConfigHandler.writeToNBT();

        Host.writeConfig(ReleasesConfig.KEY, "{}");
        Host.mainConfig(KAMUI, false);
        ConfigHandler.readFromNBT(tag);

        Learner katon = ReleasesConfig.getLearnerFromAlias("fire");
        // The listed alias comes first, then the key.
        assertEquals(Arrays.asList("fire", "katon"), katon.getAliases());
        assertEquals("narutomod:katon", katon.getItemRegistry());
        assertEquals("a:b", katon.getAdvRegistry());
        assertTrue(ConfigHandler.Utils.getMainConfigPropertyOfBoolean(GENERAL, KAMUI));
    }

    @Test
    public void configAddedByARegisterListenerIsLoaded() throws Exception {
        Host.server();
        // The probe was added by Host's Register listener, so this checks that configs added
        // through the event are kept and loaded, and that their file is created.
        assertSame(Host.probe, ConfigHandler.getConfig("probe"));
        assertTrue(Host.configFile("probe").isFile());
    }

    @Test
    public void syncToAllReloadsPostsSyncAndSends() throws Exception {
        Host.server();
        Host.mainConfig(KAMUI, false);
        // Only the file changes, so the lookup below sees true only if syncToAll rereads it.
        write(Host.configFile(MainConfig.KEY), "{\"general\": {\"" + KAMUI + "\": true}}");
        // One-element array, so the anonymous listener can store into it.
        IConfig[] synced = new IConfig[1];
        IConfig main = ConfigHandler.getConfig(MainConfig.KEY);

        Host.with(new Object() {
            @SubscribeEvent
            public void onSync(ConfigEvent.Sync event) {
                synced[0] = event.getConfig();
            }
        }, main::syncToAll);

        assertSame(main, synced[0]);
        assertTrue(ConfigHandler.Utils.getMainConfigPropertyOfBoolean(GENERAL, KAMUI));
        // received is set only in Probe.readFromNBT, so finding the probe's value there after
        // syncToAll shows that the sent packet reached this config.
        Host.probe.received = null;
        Host.probe.syncToAll();
        assertEquals("hello", Host.probe.received.func_74779_i("sent"));
    }

    @Test
    public void mainConfigLookupsAnswerAbsentAndNonBoolean() throws Exception {
        Host.server();
        // flat is a number, not an object, so read drops it; text holds a string rather than a
        // boolean.
        Host.writeConfig(MainConfig.KEY, "{\"general\": {\"text\": \"true\", \"on\": true}, \"flat\": 1}");

        assertTrue(ConfigHandler.Utils.getMainConfigPropertyOfBoolean(GENERAL, "on"));
        // The string "true" is not Boolean.TRUE, so it reads as false.
        assertFalse(ConfigHandler.Utils.getMainConfigPropertyOfBoolean(GENERAL, "text"));
        assertFalse(ConfigHandler.Utils.getMainConfigPropertyOfBoolean(GENERAL, "missing"));
        assertFalse(ConfigHandler.Utils.hasMainConfigProperty("flat", "on"));
        assertNull(ConfigHandler.Utils.getMainConfigProperty("other", "on"));
    }
}
