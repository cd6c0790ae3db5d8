// Stand-in for KabutoAddon's chakra guard: Resistance II for 10 ticks, with no limit and no cost.
package net.mcreator.kabutoaddon;

import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

public class DefensiveProcedure {

    public static void executeProcedure(Map<String, Object> dependencies) {
        if (dependencies.get("entity") instanceof EntityLivingBase)
            ((EntityLivingBase) dependencies.get("entity")).func_70690_d(new PotionEffect(MobEffects.field_76429_m, 10, 1));
    }
}
