// Stand-in for the Naruto mod's tailed-beast manager: the cloak level kept in the entity data.
package net.narutomod.entity;

import net.minecraft.entity.player.EntityPlayer;

public class EntityBijuManager {

    public static int cloakLevel(EntityPlayer player) {
        return player.getEntityData().func_74762_e("BijuCloakLevel");
    }
}
