/*
 * Picks which ISide objects serve the mod and passes Forge's lifecycle events and GUI requests on
 * to them. The constructor sets ShinobiOriginsUtils.SIDE, and off the client also SERVER. The
 * later lifecycle methods call SIDE first and then SERVER when it is set. Server startup registers
 * the mod's two commands.
 */
package net.lannedor.shinobioriginsutils.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.lannedor.shinobioriginsutils.ShinobiOriginsUtils;
import net.lannedor.shinobioriginsutils.client.Client;
import net.lannedor.shinobioriginsutils.common.Common;
import net.lannedor.shinobioriginsutils.server.Server;
import net.lannedor.shinobioriginsutils.server.commands.ExecuteJutsu;
import net.lannedor.shinobioriginsutils.server.commands.FixInvul;

public class CommonProxy implements IGuiHandler {

	public CommonProxy() {
		// The ClientProxy subclass takes the client branch; this branch does not assign SERVER.
		if (this instanceof ClientProxy) {
			ShinobiOriginsUtils.SIDE = Client.INSTANCE;
		} else {
			ShinobiOriginsUtils.SIDE = Common.INSTANCE;
			ShinobiOriginsUtils.SERVER = Server.INSTANCE;
		}
	}

	public void preInit(FMLPreInitializationEvent event) {

		ShinobiOriginsUtils.SIDE.preInit(event);

		// SERVER stays null after the client branch, so the server hooks run only when the common
		// branch has set it.
		if (ShinobiOriginsUtils.SERVER != null)
			ShinobiOriginsUtils.SERVER.preInit(event);
	}

	public void init(FMLInitializationEvent event) {

		ShinobiOriginsUtils.SIDE.init(event);

		if (ShinobiOriginsUtils.SERVER != null)
			ShinobiOriginsUtils.SERVER.init(event);

	}

	public void postInit(FMLPostInitializationEvent event) {

		ShinobiOriginsUtils.SIDE.postInit(event);

		if (ShinobiOriginsUtils.SERVER != null)
			ShinobiOriginsUtils.SERVER.postInit(event);
	}

	/**
	 * The ExecuteJutsu and FixInvul commands are registered again each time a server starts.
	 */
	public void serverStarting(FMLServerStartingEvent event) {
		event.registerServerCommand(new ExecuteJutsu());
		event.registerServerCommand(new FixInvul());
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// The GUI lookup goes to whichever side object the constructor chose.
		return ShinobiOriginsUtils.SIDE.getGuiElement(ID, player, world, x, y, z);
	}

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Server GUI lookups go to SERVER, which only the non-client constructor branch assigns.
		return ShinobiOriginsUtils.SERVER.getGuiElement(ID, player, world, x, y, z);
	}

	public void registerItemRenderer(Item item, int meta, String id) {
	}
}
