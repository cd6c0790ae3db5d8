// Stand-in for Minecraft's damage source.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class DamageSource {

    private Entity immediateSource;

    /**
     * Drops the damage type name that Minecraft keeps.
     */
    public DamageSource(String damageType) {
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        DamageSource source = new DamageSource("mob");
        source.immediateSource = mob;
        return source;
    }

    public Entity func_76364_f() {
        return immediateSource;
    }
}
