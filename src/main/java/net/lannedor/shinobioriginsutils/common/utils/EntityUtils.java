/*
 * Decides, on the server side only, whether an entity falls in a fixed set of cases. These are a
 * living entity wearing the bone armour body piece, or an instance of one of three custom entity
 * types.
 */
package net.lannedor.shinobioriginsutils.common.utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.narutomod.entity.EntityFlameFormation;
import net.narutomod.entity.EntityHakkeshoKeiten;
import net.narutomod.entity.EntityRasengan;
import net.narutomod.item.ItemBoneArmor;

public class EntityUtils {

    /**
     * Check if the current entity should be ignored
     * @param entity Entity to check
     * @return boolean
     */
    public static boolean shouldCancel(Entity entity) {
        if (entity == null) {
            return false;
        }

        // field_72995_K is the world's remote flag, so a client-side entity yields false before
        // any type check.
        if (entity.field_70170_p.field_72995_K) {
            return false;
        }

        if (entity instanceof EntityLivingBase) {
            EntityLivingBase entityLivingBase = (EntityLivingBase) entity;

            // An empty chest slot gives an empty stack rather than null, so the item comparison
            // below needs no null check.
            ItemStack chestplate = entityLivingBase.func_184582_a(EntityEquipmentSlot.CHEST);
            if (chestplate.func_77973_b() == ItemBoneArmor.body) {
                return true;
            }
        }

        if (entity instanceof EntityHakkeshoKeiten.EntityCustom) {
            return true;
        }

        if (entity instanceof EntityFlameFormation.EC) {
            return true;
        }

        if (entity instanceof EntityRasengan.EC) {
            return true;
        }

        return false;
    }

}
