/*
 * Handles server chat events by reading the sending player and the message text. It returns early
 * when the event carries no player and takes no other action.
 */
package net.lannedor.shinobioriginsutils.common.listener;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ServerEntityListener {

    @SubscribeEvent
    public void onChatted(ServerChatEvent e) {

        EntityPlayer entityPlayer = e.getPlayer();

        if (entityPlayer == null) {
            return;
        }

        String message = e.getMessage();

    }


}
