/*
 * When a player logs in, the server sends them the current syncable config as NBT in one SCConfig
 * packet on the mod's network channel.
 */
package net.lannedor.shinobioriginsutils.server.listener;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.lannedor.shinobioriginsutils.ShinobiOriginsUtils;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;
import net.lannedor.shinobioriginsutils.network.packet.SCConfig;

public class ServerListener {

    /**
     * A joining player gets every syncable config in one packet.
     */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // writeToNBT is called on each login, so every player receives the values current at their
        // join time.
        ShinobiOriginsUtils.NETWORK.sendTo(new SCConfig(ConfigHandler.writeToNBT()), (EntityPlayerMP) event.player);
    }
}
