/*
 * Lifecycle and GUI hooks for one physical side, each with an empty default.
 */
package net.lannedor.shinobioriginsutils.network.interfaces;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public interface ISide {

    default void preInit(FMLPreInitializationEvent e) {
    }

    default void init(FMLInitializationEvent e) {
    }

    default void postInit(FMLPostInitializationEvent e) {
    }

    /**
     * The default null means this side offers no GUI for any ID.
     */
    default Object getGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

}
