/*
 * Blocks ProcedureKamuiTeleportEntity's static eEntity teleport for every entity when the
 * general-category Kamui teleport switch is set to true, and otherwise lets the teleport go ahead.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA.compat.magma_server;

import net.minecraft.entity.Entity;
import net.narutomod.procedure.ProcedureKamuiTeleportEntity;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;
import net.lannedor.shinobioriginsutils.common.config.MainConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels Kamui teleports when the config disables them.
 */
@Mixin(value = ProcedureKamuiTeleportEntity.class)
public class KamuiTeleportMixin {

    @Inject(remap = false, at = @At("HEAD"), method = "eEntity", cancellable = true)
    private static void onEEntity(Entity entity, int x, int z, int dimid, CallbackInfo ci) {

        // If the key is absent from the main config, teleports stay allowed.
        if (!ConfigHandler.Utils.hasMainConfigProperty(MainConfig.Keys.GENERAL_CATEGORY,
                MainConfig.Keys.DISABLE_KAMUI_TELEPORT))
            return;

        boolean isDisabled = ConfigHandler.Utils.getMainConfigPropertyOfBoolean(MainConfig.Keys.GENERAL_CATEGORY,
                MainConfig.Keys.DISABLE_KAMUI_TELEPORT);

        // Cancelling at the start means none of eEntity's work runs for this entity, coordinates
        // or dimension.
        if (isDisabled)
            ci.cancel();
    }

}
