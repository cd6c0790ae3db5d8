/*
 * Short-circuits the Hakkesho Keiten entity's damage intake and its collision pushing for entities
 * that EntityUtils.shouldCancel flags. Both hooks read the same general-category config flag
 * before doing anything, so while that flag is missing or false the original methods always run.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA.compat.magma_server;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.narutomod.entity.EntityHakkeshoKeiten;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;
import net.lannedor.shinobioriginsutils.common.config.MainConfig;
import net.lannedor.shinobioriginsutils.common.utils.EntityUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Skips Hakkesho Keiten damage and collision for entities that EntityUtils marks
 * as to be cancelled, when the magma conflict fix is enabled.
 */
@Mixin(value = {
        EntityHakkeshoKeiten.EntityCustom.class
})
public class EntityCollisionFixMixin {

    // Both the readable and the SRG method name are listed with remap off, so the hook binds to
    // whichever name the loaded class carries.
    @Inject(remap = false, method = { "attackEntityFrom", "func_70097_a" }, at = { @At(value = "HEAD") }, cancellable = true)
    private void onAttackEntityFrom(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {

        // A missing config key counts as disabled, not as an error.
        if (!ConfigHandler.Utils.hasMainConfigProperty(MainConfig.Keys.GENERAL_CATEGORY,
                MainConfig.Keys.FIX_MAGMA_CONFLICTS))
            return;

        boolean isEnabled = ConfigHandler.Utils.getMainConfigPropertyOfBoolean(MainConfig.Keys.GENERAL_CATEGORY,
                MainConfig.Keys.FIX_MAGMA_CONFLICTS);

        if (!isEnabled)
            return;

        // This is the direct entity of the damage, such as a projectile rather than its shooter;
        // it is passed to shouldCancel as is, even when the damage has no entity.
        Entity attacker = source.func_76364_f();

        if (EntityUtils.shouldCancel(attacker)) {
            // Returning false tells the caller the attack did not land, so the entity takes no
            // damage.
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    // Cancelling here skips the push between the Keiten entity and the colliding entity for that
    // tick.
    @Inject(remap = false, method = { "collideWithEntity", "func_82167_n" }, at = { @At("HEAD") }, cancellable = true)
    private void onEntityCollision(Entity entity, CallbackInfo ci) {

        if (!ConfigHandler.Utils.hasMainConfigProperty(MainConfig.Keys.GENERAL_CATEGORY,
                MainConfig.Keys.FIX_MAGMA_CONFLICTS))
            return;

        boolean isEnabled = ConfigHandler.Utils.getMainConfigPropertyOfBoolean(MainConfig.Keys.GENERAL_CATEGORY,
                MainConfig.Keys.FIX_MAGMA_CONFLICTS);

        if (!isEnabled)
            return;

        if (EntityUtils.shouldCancel(entity))
            ci.cancel();

    }

}
