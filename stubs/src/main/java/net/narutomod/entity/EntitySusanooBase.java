// Stand-in for the Naruto mod's Susanoo: built around its owner, it spends the owner's chakra
// times its usage modifier each update and has a flame colour.
package net.narutomod.entity;

import net.minecraft.entity.EntityLivingBase;
import net.narutomod.Chakra;

public class EntitySusanooBase extends EntityLivingBase {

    protected double chakraUsageModifier = 2.0D;
    private final EntityLivingBase owner;
    private int flameColor;

    public EntitySusanooBase(EntityLivingBase player) {
        super(player.field_70170_p);
        this.owner = player;
    }

    public EntityLivingBase getOwnerPlayer() {
        return owner;
    }

    protected void setFlameColor(int color) {
        this.flameColor = color;
    }

    public int getFlameColor() {
        return flameColor;
    }

    public void func_70636_d() {
        Chakra.Pathway pathway = Chakra.pathway(owner);
        if (pathway != null)
            pathway.consume(chakraUsageModifier);
    }
}
