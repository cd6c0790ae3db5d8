/*
 * Wraps the chakra player hook's death handler in Forge events: a Pre event, posted before the
 * handler runs, can cancel it entirely, and a Post event is posted when it returns. Both events
 * carry the dying entity, its chakra pathway and the original death event, so listeners can react
 * to or suppress the chakra side of a death.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.narutomod.Chakra;
import net.lannedor.shinobioriginsutils.common.event.ChakraEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Chakra.PathwayPlayer.PlayerHook.class)
public class ChakraPlayerHookMixin {

    @Inject(remap = false, at = @At("HEAD"), method = "onDeath", cancellable = true)
    private void preOnDeath(LivingDeathEvent event, CallbackInfo ci) {
        EntityLivingBase entity = event.getEntityLiving();
        Chakra.Pathway pathway = Chakra.pathway(entity);
        ChakraEvent.OnDeath.Pre preEvent = new ChakraEvent.OnDeath.Pre(entity, pathway, event);

        MinecraftForge.EVENT_BUS.post(preEvent);
        // Cancelling at HEAD returns before the original onDeath body runs, so the RETURN
        // injection below is never reached and no Post event follows.
        if (preEvent.isCanceled()) {
            ci.cancel();
        }
    }

    @Inject(remap = false, at = @At("RETURN"), method = "onDeath", cancellable = true)
    private void postOnDeath(LivingDeathEvent event, CallbackInfo ci) {
        EntityLivingBase entity = event.getEntityLiving();
        Chakra.Pathway pathway = Chakra.pathway(entity);
        // Post is only posted for entities that have a pathway, while Pre is posted even when the
        // pathway is null.
        if (pathway == null)
            return;
        ChakraEvent.OnDeath.Post postEvent = new ChakraEvent.OnDeath.Post(entity, pathway, event);

        MinecraftForge.EVENT_BUS.post(postEvent);
    }
}
