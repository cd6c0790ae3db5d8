// Stand-in for the Naruto mod's Hakkesho Keiten shield: it takes damage and pushes what touches it.
package net.narutomod.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityHakkeshoKeiten {

    public static class EntityCustom extends EntityLivingBase {

        public EntityCustom(World world) {
            super(world);
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            return amount > 0.0F;
        }

        public void func_82167_n(Entity entity) {
            entity.field_70159_w += 0.5D;
        }
    }
}
