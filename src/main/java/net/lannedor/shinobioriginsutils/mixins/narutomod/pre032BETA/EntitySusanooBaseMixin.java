/*
 * Hooks Susanoo entity creation so a Forge Spawn event can veto the summon or shape it from the
 * owner's head-slot item. When the spawn is not cancelled and the event's stack is an IDojutsu,
 * the constructor hook may reset the chakra usage modifier for the item's original owner and
 * recolours the flames. It also injects at the start of the entity's living update.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.narutomod.entity.EntitySusanooBase;
import net.narutomod.procedure.ProcedureUtils;
import net.lannedor.shinobioriginsutils.common.dojutsu.IDojutsu;
import net.lannedor.shinobioriginsutils.common.event.SusanooEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EntitySusanooBase.class)
public abstract class EntitySusanooBaseMixin {

    /**
     * Shadows the target's field, so writes here change the real Susanoo's chakra cost multiplier.
     */
    @Shadow(remap = false)
    protected double chakraUsageModifier;

    @Shadow(remap = false)
    protected abstract void setFlameColor(int color);

    /**
     * Runs at the constructor's RETURN so the target's own field setup is done and can be
     * overridden.
     */
    @Inject(remap = true, at = @At("RETURN"), method = "<init>(Lnet/minecraft/entity/EntityLivingBase;)V")
    private void onConstructor(EntityLivingBase player, CallbackInfo ci) {
        SusanooEvent.Spawn event = new SusanooEvent.Spawn(player, (EntitySusanooBase) (Object) this,
                player.func_184582_a(EntityEquipmentSlot.HEAD));
        MinecraftForge.EVENT_BUS.post(event);

        // A cancelled spawn discards the freshly built entity and skips all customisation below.
        if (event.isCanceled()) {
            ((EntitySusanooBase) (Object) this).func_70106_y();
            return;
        }

        // Reads the stack back from the event rather than the helmet, so customisation follows
        // whatever stack the event holds after listeners ran.
        ItemStack stack = event.getStack();

        if (stack.func_77973_b() instanceof IDojutsu) {
            if (ProcedureUtils.isOriginalOwner(player, stack))
                this.chakraUsageModifier = 1.0;
            int color = ((IDojutsu) stack.func_77973_b()).getColor(stack, player);
            // A dojutsu colour of 0 keeps the existing flame colour; an event colour other than -1
            // is applied last and wins, e.g. dojutsu 5 and event 7 end with 7.
            if (color != 0)
                this.setFlameColor(color);
            if (event.getFlameColor() != -1)
                this.setFlameColor(event.getFlameColor());
        }
    }

    @Inject(remap = false, at = @At("HEAD"), method = { "onLivingUpdate", "func_70636_d" })
    private void onUpdate(CallbackInfo ci) {
        EntityLivingBase ownerPlayer = ((EntitySusanooBase) (Object) this).getOwnerPlayer();
        if (!(ownerPlayer instanceof EntityPlayer))
            return;
        ownerPlayer.getEntityData();
    }
}
