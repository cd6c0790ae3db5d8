/*
 * Base jutsu callback that carries the ResourceLocation it is registered under. Its createJutsu
 * always returns false and execute does nothing, so subclasses override them to add behaviour.
 */
package net.lannedor.shinobioriginsutils.common.jutsu;

import java.util.HashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.narutomod.item.ItemJutsu;

public class Jutsu implements ItemJutsu.IJutsuCallback {

    /**
     * JutsuRegistry uses this as the map key; a null value keeps the instance out of the lookup
     * map.
     */
    private final ResourceLocation registry;

    public Jutsu(ResourceLocation registry) {
        this.registry = registry;
    }

    public ResourceLocation getRegistry() {
        return this.registry;
    }

    @Override
    public boolean createJutsu(ItemStack scroll, EntityLivingBase player, float power) {
        return false;
    }

    public void execute(ItemStack item, EntityLivingBase entityLivingBase, HashMap<String, Object> map) {}
}
