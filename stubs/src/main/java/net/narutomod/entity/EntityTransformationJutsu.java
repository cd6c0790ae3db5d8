// Stand-in for the Naruto mod's transformation jutsu: casting marks the caster transformed.
package net.narutomod.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemJutsu;

public class EntityTransformationJutsu {

    public static class EC {

        public static class Jutsu implements ItemJutsu.IJutsuCallback {

            @Override
            public boolean createJutsu(ItemStack stack, EntityLivingBase entity, float power) {
                entity.getEntityData().func_74757_a("transformed", true);
                return true;
            }
        }
    }
}
