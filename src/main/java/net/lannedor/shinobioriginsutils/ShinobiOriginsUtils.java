/*
 * Entry point that Forge drives through its lifecycle events. Each handler first does the work
 * shared by both sides, then passes the same event to the injected proxy, so side code finds the
 * configs, the jutsu and the network channel already set up. preInit loads every config, registers
 * the jutsu and opens the channel. init registers the entity listener and the GUI handler, and
 * postInit finishes the configs. The four server events go to SERVER, and only serverStarting also
 * goes to the proxy.
 */
package net.lannedor.shinobioriginsutils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;
import net.lannedor.shinobioriginsutils.common.jutsu.JutsuRegistry;
import net.lannedor.shinobioriginsutils.common.listener.ServerEntityListener;
import net.lannedor.shinobioriginsutils.network.interfaces.IServer;
import net.lannedor.shinobioriginsutils.network.interfaces.ISide;
import net.lannedor.shinobioriginsutils.network.packet.SCConfig;
import net.lannedor.shinobioriginsutils.proxy.CommonProxy;

/**
 * The common setup of every phase lives here; the side objects only add their own part, since
 * Server extends Common and would run common work twice.
 */
@Mod(modid = ShinobiOriginsUtils.MODID, name = ShinobiOriginsUtils.NAME, version = ShinobiOriginsUtils.VERSION)
public class ShinobiOriginsUtils {

    /**
     * Also names the network channel and the config subfolder, so changing it changes where
     * existing config files are looked for.
     */
    public static final String MODID = "shinobioriginsutils";
    public static final String NAME = "Shinobi Origins Utils";
    public static final String VERSION = "1.0.0";

    /**
     * Both set by the proxy's constructor. SERVER stays null on a client.
     */
    public static ISide SIDE;
    public static IServer SERVER;

    /**
     * Forge fills this before preInit with an instance of the class named for the running side.
     */
    @SidedProxy(clientSide = "net.lannedor.shinobioriginsutils.proxy.ClientProxy",
            serverSide = "net.lannedor.shinobioriginsutils.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Null until preInit opens the channel; BaseConfig.syncToAll sends through it, so no config
     * can sync before then.
     */
    public static SimpleNetworkWrapper NETWORK;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Configs load first, so every later step of this phase can already look values up.
        ConfigHandler.preInit(event);
        JutsuRegistry.registerJutsu(event);

        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
        // SCConfig takes discriminator 0 and is handled on the client; any further message on this
        // channel needs a discriminator of its own.
        NETWORK.registerMessage(SCConfig.Handler.class, SCConfig.class, 0, Side.CLIENT);

        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        ConfigHandler.init(event);
        MinecraftForge.EVENT_BUS.register(new ServerEntityListener());
        // Passing the proxy here requires CommonProxy to be a GUI handler.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy);

        proxy.init(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        ConfigHandler.postInit(event);

        proxy.postInit(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        proxy.serverStarting(event);

        if (SERVER != null)
            SERVER.serverStarting(event);
    }

    @Mod.EventHandler
    public void serverStarted(FMLServerStartedEvent event) {
        if (SERVER != null)
            SERVER.serverStarted(event);
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event) {
        if (SERVER != null)
            SERVER.serverStopping(event);
    }

    @Mod.EventHandler
    public void serverStopped(FMLServerStoppedEvent event) {
        if (SERVER != null)
            SERVER.serverStopped(event);
    }
}
