// Stand-in for the Naruto mod's player tracker: battle experience kept in the player's entity data.
package net.narutomod;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerTracker {

    public static double getBattleXp(EntityPlayer player) {
        return player.getEntityData().func_74769_h("BattleXp");
    }

    public static void addBattleXp(EntityPlayer player, double xp) {
        player.getEntityData().func_74780_a("BattleXp", getBattleXp(player) + xp);
    }
}
