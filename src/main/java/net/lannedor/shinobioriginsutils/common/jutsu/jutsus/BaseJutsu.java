/*
 * Jutsu subclass whose constructor adds each new instance to JutsuRegistry.JUTSU. Building an
 * instance is therefore enough for JutsuRegistry.registerJutsu to put it in the lookup map later.
 */
package net.lannedor.shinobioriginsutils.common.jutsu.jutsus;

import java.util.HashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.lannedor.shinobioriginsutils.common.jutsu.Jutsu;
import net.lannedor.shinobioriginsutils.common.jutsu.JutsuRegistry;

public class BaseJutsu extends Jutsu {
    public BaseJutsu(ResourceLocation registry) {
        super(registry);
        JutsuRegistry.JUTSU.add(this);
    }

    @Override
    public boolean createJutsu(ItemStack scroll, EntityLivingBase player, float power) {
        return super.createJutsu(scroll, player, power);
    }

    @Override
    public void execute(ItemStack stack, EntityLivingBase entityLivingBase, HashMap<String, Object> dependencies) {
        // The map must hold a Boolean under is_pressed; a missing key fails on unboxing with a
        // NullPointerException.
        boolean is_pressed = (boolean) dependencies.get("is_pressed");
    }
}
