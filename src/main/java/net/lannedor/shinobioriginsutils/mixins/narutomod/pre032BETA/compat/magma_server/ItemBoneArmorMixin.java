/*
 * Cancels ItemBoneArmor's attack handler before it runs when an armoured target is hit directly by
 * a living entity that EntityUtils.shouldCancel flags. Its early checks mirror the conditions
 * under which the larch armour reaction applies, and any other case is left to the original
 * handler.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA.compat.magma_server;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.narutomod.item.ItemBoneArmor;
import net.lannedor.shinobioriginsutils.common.utils.EntityUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips the larch armor damage handler for attackers that EntityUtils marks as to be cancelled.
 */
@Mixin(value = ItemBoneArmor.class)
public abstract class ItemBoneArmorMixin {

    @Inject(remap = false, method = "onDamage", at = @At(value = "HEAD"), cancellable = true)
    private void onDamageEvent(LivingAttackEvent event, CallbackInfo ci) {

        DamageSource source = event.getSource();
        EntityLivingBase target = event.getEntityLiving();

        // The hook leaves the event alone on the client world, when the chest slot item does not
        // have larch active, or when the direct damage source is not a living entity.
        if (target.field_70170_p.field_72995_K || !ItemBoneArmor.isLarchActive(target.func_184582_a(EntityEquipmentSlot.CHEST))
                || !(source.func_76364_f() instanceof EntityLivingBase))
            return;

        Entity attacker = source.func_76364_f();
        if (EntityUtils.shouldCancel(attacker)) {
            // Cancelling skips the whole onDamage body for this event.
            ci.cancel();
        }
    }
}
