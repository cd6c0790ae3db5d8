/*
 * Puts a Forge IsMangekyo event in front of the Sharingan's Mangekyo check, handing listeners the
 * entity and whatever stack sits in its head slot.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.narutomod.item.ItemSharingan;
import net.lannedor.shinobioriginsutils.common.event.DojutsuEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemSharingan.class)
public class ItemSharinganMixin {

    // Lets event listeners decide whether the worn helmet counts as a Mangekyo
    @Inject(remap = false, at = @At("HEAD"), method = "isWearingMangekyo", cancellable = true)
    private static void isWearingAnyMangekyo(EntityLivingBase entity, CallbackInfoReturnable<Boolean> cir) {
        // The head slot is read for any entity, so an empty or unrelated stack still reaches
        // listeners.
        ItemStack stack = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        DojutsuEvent.IsMangekyo event = new DojutsuEvent.IsMangekyo(entity, stack);
        MinecraftForge.EVENT_BUS.post(event);

        // Only an active event overrides the result, returning its isValid answer; if no listener
        // activates it, the original isWearingMangekyo body runs unchanged.
        if (event.isActive()) {
            cir.setReturnValue(event.isValid());
            cir.cancel();
        }
    }
}
