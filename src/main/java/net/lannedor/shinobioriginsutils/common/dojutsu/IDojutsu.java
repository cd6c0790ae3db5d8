/*
 * Describes an eye item that offers three jutsu. Each jutsu can be read with no context or for a
 * given stack and wearer. Boolean checks let an implementation report which eye type it is; each
 * defaults to false, so an implementation overrides only the ones that apply. A default colour is
 * supplied the same way.
 */
package net.lannedor.shinobioriginsutils.common.dojutsu;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.lannedor.shinobioriginsutils.common.jutsu.Jutsu;

public interface IDojutsu {

    Jutsu getJutsu1();

    Jutsu getJutsu2();

    Jutsu getJutsu3();

    Jutsu getJutsu1(ItemStack stack, EntityLivingBase user);

    Jutsu getJutsu2(ItemStack stack, EntityLivingBase user);

    Jutsu getJutsu3(ItemStack stack, EntityLivingBase user);

    default boolean isSharingan(ItemStack stack, EntityLivingBase user){return false;}

    default boolean isEternal(ItemStack stack, EntityLivingBase user){return false;}

    default boolean isMangekyo(ItemStack stack, EntityLivingBase user){return false;}

    default boolean isRinnegan(ItemStack stack, EntityLivingBase user){return false;}

    default boolean isByakugan(ItemStack stack, EntityLivingBase user){return false;}

    default boolean isTenseigan(ItemStack stack, EntityLivingBase user){return false;}

    /**
     * Implementations that don't override this return this fixed value for every stack and user.
     */
    default Integer getColor(ItemStack stack, EntityLivingBase user){
        return 536870912;
    }
}
