/*
 * Susanoo jutsu that registers itself through BaseJutsu. On execute it hands the same dependencies
 * map to ProcedureSusanoo, but only when is_pressed is false.
 */
package net.lannedor.shinobioriginsutils.common.jutsu.jutsus;

import java.util.HashMap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.narutomod.procedure.ProcedureSusanoo;

public class Susanoo extends BaseJutsu {
    public Susanoo(ResourceLocation registry) {
        super(registry);
    }

    @Override
    public boolean createJutsu(ItemStack scroll, EntityLivingBase player, float power) {
        return super.createJutsu(scroll, player, power);
    }

    @Override
    public void execute(ItemStack stack, EntityLivingBase entityLivingBase, HashMap<String, Object> dependencies) {
        boolean is_pressed = (boolean) dependencies.get("is_pressed");
        // A true is_pressed leaves the call with no effect; the procedure receives the map
        // unchanged, is_pressed included.
        if (!is_pressed) {
            ProcedureSusanoo.executeProcedure(dependencies);
        }
    }
}
