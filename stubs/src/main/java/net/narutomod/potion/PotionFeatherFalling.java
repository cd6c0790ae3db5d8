// Stand-in for the Naruto mod's feather falling effect.
package net.narutomod.potion;

import net.minecraft.potion.Potion;

public class PotionFeatherFalling {

    public static final Potion potion = new Potion("feather_falling");
}
