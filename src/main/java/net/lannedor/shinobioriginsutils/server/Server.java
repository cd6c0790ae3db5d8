/*
 * Server-side lifecycle handler. The init phases pass through to Common, and the server phases
 * pass through to the IServer defaults. init also registers a ServerListener on the Forge event
 * bus. serverStarting first stores the running MinecraftServer in the static SERVER field, then
 * delegates and calls registerCommands.
 */
package net.lannedor.shinobioriginsutils.server;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.lannedor.shinobioriginsutils.common.Common;
import net.lannedor.shinobioriginsutils.network.interfaces.IServer;
import net.lannedor.shinobioriginsutils.server.listener.ServerListener;

public class Server extends Common implements IServer {
    /**
     * A single shared instance, created when the class loads.
     */
    public static Server INSTANCE = new Server();
    /**
     * Stays null until serverStarting runs, and is reassigned on each server start.
     */
    public static MinecraftServer SERVER;


    /*Initialization methods*/
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // The listener is registered during init, so its login handler is active before any player
        // can join.
        MinecraftForge.EVENT_BUS.register(new ServerListener());
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);
    }

    /*Server methods*/
    @Override
    public void serverStarting(FMLServerStartingEvent event) {
        // Assigned before the super call and registerCommands, so code run by either can already
        // read SERVER.
        SERVER = event.getServer();

        IServer.super.serverStarting(event);
        // Runs inside the starting event, which is the only lifecycle hook here that receives the
        // event needed for command registration.
        registerCommands(event);
    }

    @Override
    public void serverStarted(FMLServerStartedEvent event) {
        IServer.super.serverStarted(event);
    }

    @Override
    public void serverStopping(FMLServerStoppingEvent event) {
        IServer.super.serverStopping(event);
    }

    @Override
    public void serverStopped(FMLServerStoppedEvent event) {
        IServer.super.serverStopped(event);
    }

    /*Commands*/
    public void registerCommands(FMLServerStartingEvent event) {

    }

    /*Gui registry*/
    @Override
    public Object getGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // This class adds no GUI elements of its own and returns the interface default.
        return IServer.super.getGuiElement(ID, player, world, x, y, z);
    }
}
