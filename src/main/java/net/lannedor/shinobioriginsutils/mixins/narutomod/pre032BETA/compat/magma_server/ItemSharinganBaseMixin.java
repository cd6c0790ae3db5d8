/*
 * Hooks the start of setDamage on ItemSharingan.Base with a cancellable injection whose handler
 * takes no action, so the original method runs with the same stack and damage.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA.compat.magma_server;

import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemSharingan;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ItemSharingan.Base.class)
public class ItemSharinganBaseMixin {

    /**
     * With remap off, setDamage is matched by that literal name only.
     */
    @Inject(remap = false, at = @At("HEAD"), method = "setDamage", cancellable = true)
    private void onSetDamage(ItemStack stack, int damage, CallbackInfo ci) {
    }

}
