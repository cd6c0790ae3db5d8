// Stand-in for the Naruto mod's skeleton Susanoo.
package net.narutomod.entity;

import net.minecraft.entity.EntityLivingBase;

public class EntitySusanooSkeleton {

    public static class EntityCustom extends EntitySusanooBase {

        public EntityCustom(EntityLivingBase player) {
            super(player);
        }
    }
}
