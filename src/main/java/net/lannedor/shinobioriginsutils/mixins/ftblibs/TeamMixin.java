package net.lannedor.shinobioriginsutils.mixins.ftblibs;

import com.feed_the_beast.ftblib.lib.data.ForgePlayer;
import com.feed_the_beast.ftblib.lib.data.ForgeTeam;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ForgeTeam.class)
public class TeamMixin {

    /**
     * Shadows the target's own private field, so writing it here changes the team's stored state.
     */
    @Shadow(remap = false)
    private boolean freeToJoin;

    /**
     * Returns false without running the original, so no player is ever removed through this
     * method.
     */
    @Inject(remap = false, method = "removeMember", at = @At("HEAD"), cancellable = true)
    private void onRemoveMember(ForgePlayer player, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
        cir.cancel();
    }

    @Inject(remap = false, method = "isFreeToJoin", at = @At("HEAD"), cancellable = true)
    private void onIsFreeToJoin(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
        cir.cancel();
    }

    @Inject(remap = false, method = "isRequestingInvite", at = @At("HEAD"), cancellable = true)
    private void onIsRequesting(ForgePlayer player, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
        cir.cancel();
    }

    @Inject(remap = false, method = "isInvited", at = @At("HEAD"), cancellable = true)
    private void onIsInvite(ForgePlayer player, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
        cir.cancel();
    }

    @Inject(remap = false, method = "setFreeToJoin", at = @At("HEAD"), cancellable = true)
    private void onSetFreeToJoin(boolean free, CallbackInfo ci) {
        // Cancelled, so the original setter never stores its argument and the team stays closed.
        this.freeToJoin = false;
        ci.cancel();
    }

    @Inject(remap = false, method = "delete", at = @At("HEAD"), cancellable = true)
    private void onDelete(CallbackInfo ci) {
        ci.cancel();
    }


}
