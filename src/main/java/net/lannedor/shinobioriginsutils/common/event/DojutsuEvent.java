/*
 * Forge events about an eye item held in an ItemStack and its living user. IsMangekyo and
 * IsEternal let handlers answer a yes/no question; each records both the answer and whether any
 * handler gave one. SpecialJutsuExecute and JutsuUp are cancelable and pass a mutable map of
 * values to handlers, with SpecialJutsuExecute also giving the index of the special jutsu.
 */
package net.lannedor.shinobioriginsutils.common.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public abstract class DojutsuEvent extends LivingEvent {

    private final ItemStack stack;

    public DojutsuEvent(EntityLivingBase entity, ItemStack stack) {
        super(entity);
        this.stack = stack;
    }

    public ItemStack getStack(){
        return this.stack;
    }

    public static class IsMangekyo extends DojutsuEvent {

        private boolean isMangekyo = false;
        /**
         * Becomes true on any setMangekyo call, even setMangekyo(false). That lets the poster tell
         * "a handler said no" (active, not valid) from "no handler answered" (both false).
         */
        private boolean isActive = false;

        public IsMangekyo(EntityLivingBase entity, ItemStack stack) {
            super(entity, stack);
        }

        public void setMangekyo(boolean isMangekyo){
            this.isActive = true;
            this.isMangekyo = isMangekyo;
        }

        public boolean isValid(){
            // Defaults to false, so without a handler answering this reports not Mangekyo.
            return this.isMangekyo;
        }

        public boolean isActive(){
            return this.isActive;
        }
    }

    public static class IsEternal extends DojutsuEvent {

        private boolean isEternal = false;
        /**
         * Same scheme as IsMangekyo: any setEternal call, whether true or false, marks the event
         * as answered.
         */
        private boolean isActive = false;

        public IsEternal(EntityLivingBase entity, ItemStack stack) {
            super(entity, stack);
        }

        public void setEternal(boolean isEternal){
            this.isActive = true;
            this.isEternal = isEternal;
        }

        public boolean isValid(){
            return this.isEternal;
        }

        public boolean isActive(){
            return this.isActive;
        }
    }

    @Cancelable
    public static class SpecialJutsuExecute extends DojutsuEvent {

        /**
         * Public and held by reference, so handlers can read or change entries in the same map the
         * poster passed in.
         */
        public HashMap<String, Object> dependencies;
        private int specialJutsuIndex;

        public SpecialJutsuExecute(EntityLivingBase entity, ItemStack stack, int specialJutsuIndex, HashMap<String, Object> dependencies) {
            super(entity, stack);
            this.dependencies = dependencies;
            this.specialJutsuIndex = specialJutsuIndex;
        }

        public int getSpecialJutsuIndex(){
            return this.specialJutsuIndex;
        }
    }

    @Cancelable
    public static class JutsuUp extends DojutsuEvent {

        /**
         * Also public and shared by reference; this event declares no index, unlike
         * SpecialJutsuExecute.
         */
        public Map<String, Object> dependencies;

        public JutsuUp(EntityLivingBase entity, ItemStack stack, Map<String, Object> dependencies) {
            super(entity, stack);
            this.dependencies = dependencies;
        }
    }
}
