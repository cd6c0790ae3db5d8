// Stand-in for the Naruto mod's slug summoning.
package net.narutomod.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemJutsu;

public class EntitySlug {

    public static class Jutsu implements ItemJutsu.IJutsuCallback {

        @Override
        public boolean createJutsu(ItemStack stack, EntityLivingBase entity, float power) {
            return entity.field_70170_p.func_72838_d(new EntityLivingBase(entity.field_70170_p));
        }
    }
}
