// Stand-in for Minecraft's potion registry: the effects this mod gives.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {

    public static final Potion field_76431_k = new Potion("nausea");
    public static final Potion field_76429_m = new Potion("resistance");
    public static final Potion field_76437_t = new Potion("weakness");
}
