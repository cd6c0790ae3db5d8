/*
 * The mod class calls each of these on SERVER for the matching Forge server event and skips the
 * call while SERVER is null, so an implementation overrides only the phases it uses.
 */
package net.lannedor.shinobioriginsutils.network.interfaces;

import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

/**
 * Server lifecycle hooks, all defaulting to no-ops like those of ISide.
 */
public interface IServer extends ISide {

    default void serverStarting(FMLServerStartingEvent event) {
    }

    default void serverStarted(FMLServerStartedEvent event) {
    }

    default void serverStopping(FMLServerStoppingEvent event) {
    }

    default void serverStopped(FMLServerStoppedEvent event) {
    }
}
