// Stand-in for the Naruto mod's flame formation entity.
package net.narutomod.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityFlameFormation {

    public static class EC extends EntityLivingBase {

        public EC(World world) {
            super(world);
        }
    }
}
