// Stand-in for the Naruto mod's Sharingan: the Mangekyo check and the base item.
package net.narutomod.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemSharingan {

    public static boolean isWearingMangekyo(EntityLivingBase entity) {
        return entity.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ItemMangekyoSharinganEternal.helmet;
    }

    public static class Base extends Item {

        public void setDamage(ItemStack stack, int damage) {
            if (stack.func_77978_p() == null)
                stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74768_a("Damage", damage);
        }
    }
}
