// Stand-in for Minecraft's list of online players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerList {

    private final List<EntityPlayerMP> players = new ArrayList<>();

    public void func_72377_c(EntityPlayerMP player) {
        players.add(player);
        // Only adds to the list and world; Minecraft also sends login packets.
        player.field_70170_p.func_72838_d(player);
    }

    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (EntityPlayerMP player : players) {
            if (player.func_70005_c_().equalsIgnoreCase(name))
                return player;
        }
        return null;
    }
}
