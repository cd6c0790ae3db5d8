/*
 * Makes the Transformation Jutsu fail for Custom NPCs entities by cancelling createJutsu at its
 * start and returning false, and only when the customnpcs mod is loaded.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA.compat.customnpc.jutsu;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;
import net.narutomod.entity.EntityTransformationJutsu;
import net.lannedor.shinobioriginsutils.common.compat.CustomNPCs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityTransformationJutsu.EC.Jutsu.class)
public class TransformationJutsuMixin {

    @Inject(at = @At("HEAD"), method = "createJutsu", cancellable = true, remap = false)
    private void onCreateJutsu(ItemStack stack, EntityLivingBase entity, float power,
            CallbackInfoReturnable<Boolean> cir) {

        // Without customnpcs loaded, the hook returns at once and createJutsu runs as usual for
        // every entity.
        if (!Loader.isModLoaded("customnpcs"))
            return;
        if (CustomNPCs.isCustomNPC(entity)) {
            // The forced false return reports to the caller that no jutsu was created.
            cir.setReturnValue(false);
            cir.cancel();
        }
    }
}
