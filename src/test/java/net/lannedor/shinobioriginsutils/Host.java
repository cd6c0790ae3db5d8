/*
 * Gives the tests one shared server per JVM. server() clears the run folder, registers a
 * ConfigEvent.Register listener that adds the probe config, and builds the server once; after
 * that, every call returns the same instance. The other helpers work on that server: configFile
 * points into its config folder, writeConfig and mainConfig rewrite a file and reload the
 * registered config, and player adds numbered players to its world. with limits a bus listener to
 * one action, and run captures console output. Changes made through these helpers carry over from
 * one test to the next.
 */
package net.lannedor.shinobioriginsutils;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;
import net.lannedor.shinobioriginsutils.common.config.MainConfig;
import net.lannedor.shinobioriginsutils.common.config.data.BaseConfig;
import net.lannedor.shinobioriginsutils.common.dojutsu.IDojutsu;
import net.lannedor.shinobioriginsutils.common.event.ConfigEvent;
import net.lannedor.shinobioriginsutils.common.jutsu.Jutsu;

/**
 * The one stand-in server all tests of a JVM share, with a probe config added through
 * ConfigEvent.Register before the mod loads.
 */
public final class Host {

    /**
     * Relative to the working directory and wiped on the first server() call in each JVM.
     */
    public static final File RUN = new File("target/test-run");
    /**
     * Set by the Register listener while the mod loads, so it stays null until server() has run.
     */
    public static Probe probe;
    private static DedicatedServer server;
    /**
     * Counter that gives each player a distinct name: Player0, Player1, and so on.
     */
    private static int players;

    /**
     * Like Runnable, but may throw checked exceptions, so test bodies that throw can be passed to
     * with.
     */
    public interface Action {
        void run() throws Exception;
    }

    /**
     * A config without values of its own. writeToNBT always returns the same marker, and
     * readFromNBT only records what arrived, so tests can see whether and what came back.
     */
    public static class Probe extends BaseConfig {
        public NBTTagCompound received;

        Probe(File dir) {
            super(dir, "probe");
        }

        @Override
        protected void read(JsonObject json) {
        }

        @Override
        public NBTTagCompound writeToNBT() {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("sent", "hello");
            return tag;
        }

        @Override
        public void readFromNBT(NBTTagCompound nbt) {
            received = nbt;
        }
    }

    /**
     * A helmet with a dojutsu of a fixed colour.
     */
    public static class Eye extends Item implements IDojutsu {
        /**
         * None of these return a jutsu.
         */
        public Jutsu getJutsu1() { return null; }
        public Jutsu getJutsu2() { return null; }
        public Jutsu getJutsu3() { return null; }
        public Jutsu getJutsu1(ItemStack stack, EntityLivingBase user) { return null; }
        public Jutsu getJutsu2(ItemStack stack, EntityLivingBase user) { return null; }
        public Jutsu getJutsu3(ItemStack stack, EntityLivingBase user) { return null; }

        @Override
        public Integer getColor(ItemStack stack, EntityLivingBase user) {
            // The colour that the Susanoo spawn test expects as flame colour when no listener sets
            // one.
            return 0x00FF00;
        }
    }

    public static synchronized DedicatedServer server() throws Exception {
        // Synchronized and null-checked, so the folder is cleared and the server built at most
        // once per JVM.
        if (server == null) {
            if (RUN.exists())
                Files.walk(RUN.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            // Registered before the server is built, because ConfigHandler.preInit collects
            // configs from ConfigEvent.Register while the mod loads; registering later would miss
            // it.
            MinecraftForge.EVENT_BUS.register(new Object() {
                @SubscribeEvent
                public void onRegister(ConfigEvent.Register event) {
                    // Uses the folder the event carries, so the probe's file lands beside
                    // main.json and releases.json.
                    event.add("probe", probe = new Probe(event.getConfigDir()));
                }
            });
            server = new DedicatedServer(RUN);
        }
        return server;
    }

    public static File configFile(String key) {
        // Expects the server's config folder to be config inside RUN; LifecycleTest checks that
        // the main and releases files appear here.
        return new File(RUN, "config/" + ShinobiOriginsUtils.MODID + "/" + key + ".json");
    }

    public static void writeConfig(String key, String json) throws Exception {
        Files.write(configFile(key).toPath(), json.getBytes(StandardCharsets.UTF_8));
        // getConfig returns null for a key that was never registered, so only configs the mod
        // loaded can be rewritten this way.
        ConfigHandler.getConfig(key).reloadConfig();
    }

    public static void mainConfig(String key, Object value) throws Exception {
        // value is pasted in as raw JSON text: true gives a boolean and 7.5 a number, while a
        // string would need its own quotes.
        writeConfig(MainConfig.KEY, "{\"" + MainConfig.Keys.GENERAL_CATEGORY + "\": {\"" + key + "\": " + value + "}}");
    }

    /**
     * A player in the world that has not joined the server.
     */
    public static EntityPlayerMP player() throws Exception {
        // server() runs first, so server is set when the next line uses it.
        EntityPlayerMP player = new EntityPlayerMP(server().world, "Player" + players++);
        server.world.func_72838_d(player);
        return player;
    }

    public static void with(Object listener, Action action) throws Exception {
        MinecraftForge.EVENT_BUS.register(listener);
        try {
            action.run();
        } finally {
            // Unregistered even when the action throws, so a failed assertion does not leave the
            // listener acting on later tests.
            MinecraftForge.EVENT_BUS.unregister(listener);
        }
    }

    /**
     * Runs a console line as a user types it and gives what it printed.
     */
    public static String run(String line) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflushing stream in UTF-8, decoded with the same charset below.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            server().handle(line);
        } finally {
            // Restored even if the command throws, so later output reaches the real console again.
            System.setOut(out);
        }
        return printed.toString("UTF-8").trim();
    }
}
