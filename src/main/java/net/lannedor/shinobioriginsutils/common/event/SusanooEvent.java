/*
 * Forge events about a Susanoo entity and the living entity that owns it. Spawn carries the item
 * stack involved and an optional flame colour, both of which handlers may replace. Upgrade carries
 * the user's ninja XP and lets handlers allow or forbid the upgrade. A shared public isActive flag
 * is set by Upgrade's setter to show that a handler decided.
 */
package net.lannedor.shinobioriginsutils.common.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class SusanooEvent extends LivingEvent {

    private final EntityLivingBase susanoo;
    /**
     * Public and false by default; in this code only Upgrade.setCanUpgrade sets it, while Spawn
     * never touches it.
     */
    public boolean isActive;

    public SusanooEvent(EntityLivingBase user, EntityLivingBase susanoo) {
        super(user);
        this.susanoo = susanoo;
    }

    public EntityLivingBase getSusanoo(){
        return this.susanoo;
    }

    /**
     * Cancelling it kills the new Susanoo.
     */
    @Cancelable
    public static class Spawn extends SusanooEvent{

        private ItemStack stack;
        /**
         * Stays -1 until a handler calls setFlameColor, which marks that no colour was chosen.
         */
        private int flameColor = -1;

        public Spawn(EntityLivingBase user, EntityLivingBase susanoo, ItemStack stack) {
            super(user, susanoo);
            this.stack = stack;
        }

        public void setFlameColor(int color){
            this.flameColor = color;
        }

        public int getFlameColor(){
            return this.flameColor;
        }

        public ItemStack getStack(){
            return this.stack;
        }

        public void setStack(ItemStack stack){
            // Lets a handler swap the stack that the poster reads back through getStack.
            this.stack = stack;
        }
    }

    public static class Upgrade extends SusanooEvent{

        /**
         * Defaults to true, so the upgrade is allowed unless a handler calls setCanUpgrade(false).
         */
        private boolean canUpgrade = true;
        private double ninjaXp;

        public Upgrade(EntityLivingBase user, EntityLivingBase susanoo, double ninjaXp) {
            super(user, susanoo);
            this.ninjaXp = ninjaXp;
        }

        public void setCanUpgrade(boolean canUpgrade){
            this.isActive = true;
            this.canUpgrade = canUpgrade;
        }

        public boolean canUpgrade(){
            return this.canUpgrade;
        }

        public double getNinjaXp() {
            return this.ninjaXp;
        }
    }
}
