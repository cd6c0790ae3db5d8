/*
 * Lets Forge listeners rewrite the results of two ProcedureUtils inventory queries. Each hook runs
 * at RETURN, wraps the original result in a ProcedureUtilsEvent, posts it and returns what the
 * event holds afterwards.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.narutomod.procedure.ProcedureUtils;
import net.lannedor.shinobioriginsutils.common.event.ProcedureUtilsEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ProcedureUtils.class)
public class ProcedureUtilsMixin {

    @Inject(remap = false, at = @At("RETURN"), method = "hasAnyItemOfSubtype", cancellable = true)
    private static void onHasAnyItemOfSubType(EntityPlayer player, Class<? extends Item> itemType,
            CallbackInfoReturnable<Boolean> cir) {
        ProcedureUtilsEvent.hasAnyItemOfSubType event = new ProcedureUtilsEvent.hasAnyItemOfSubType(player, itemType,
                cir.getReturnValue());

        MinecraftForge.EVENT_BUS.post(event);

        // The result is always replaced by the event's hasAny field, so how the event keeps the
        // original value decides the answer when no listener changes it.
        cir.setReturnValue(event.hasAny);
    }

    @Inject(remap = false, at = @At("RETURN"), method = "getAllItemsOfSubType", cancellable = true)
    private static void onGetAllItemsOfSubType(EntityPlayer player, Class<? extends Item> itemType,
            CallbackInfoReturnable<List<ItemStack>> cir) {
        ProcedureUtilsEvent.getAllItemsOfSubType event = new ProcedureUtilsEvent.getAllItemsOfSubType(player,
                itemType, cir.getReturnValue());

        MinecraftForge.EVENT_BUS.post(event);

        // Likewise the returned list is whatever getItems yields after posting; the original list
        // was handed to the event at construction.
        cir.setReturnValue(event.getItems());
    }
}
