/*
 * Intercepts the Susanoo procedure's upgrade and toggle calls. upgrade is vetoed when a
 * SusanooEvent.Upgrade listener activates the event and refuses, judged against the player's
 * battle XP and the Susanoo they ride. execute is replaced outright: it either summons a skeleton
 * Susanoo and records it in the player's entity data, or tears that state down, removes the entity
 * and applies the exit effects, with a DojutsuEvent.IsEternal event deciding whether the helmet
 * counts as eternal.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.narutomod.Chakra;
import net.narutomod.NarutomodModVariables;
import net.narutomod.PlayerTracker;
import net.narutomod.entity.EntitySusanooBase;
import net.narutomod.entity.EntitySusanooSkeleton;
import net.narutomod.item.ItemMangekyoSharinganEternal;
import net.narutomod.item.ItemRinnegan;
import net.narutomod.potion.PotionFeatherFalling;
import net.narutomod.procedure.ProcedureSusanoo;
import net.narutomod.procedure.ProcedureUtils;
import net.lannedor.shinobioriginsutils.common.event.DojutsuEvent;
import net.lannedor.shinobioriginsutils.common.event.SusanooEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ProcedureSusanoo.class)
public abstract class ProcedureSusanooMixin {

    /**
     * Shadow stub: this body never runs, calls resolve to the target's own getSummonedSusanooId.
     */
    @Shadow(remap = false)
    public static int getSummonedSusanooId(Entity entity) {
        return 0;
    }

    @Inject(remap = false, at = @At("HEAD"), method = "upgrade", cancellable = true)
    private static void onUpgrade(EntityPlayer player, CallbackInfo ci) {
        // Only a ridden EntitySusanooBase triggers the event; otherwise the original upgrade runs
        // untouched.
        Entity susanoo = player.func_184187_bx();
        double playerXp = PlayerTracker.getBattleXp(player);

        if (susanoo instanceof EntitySusanooBase) {
            SusanooEvent.Upgrade event = new SusanooEvent.Upgrade(player, (EntityLivingBase) susanoo, playerXp);
            MinecraftForge.EVENT_BUS.post(event);

            // An inactive event, or one that allows the upgrade, leaves the original method to
            // run.
            if (event.isActive && !event.canUpgrade())
                ci.cancel();
        }
    }

    /**
     * Replaces the original Susanoo toggle so event listeners can decide whether the helmet counts as eternal.
     */
    @Inject(remap = false, at = @At("HEAD"), method = "execute", cancellable = true)
    private static void onExecute(EntityPlayer player, CallbackInfo ci) {
        World world = player.func_130014_f_();
        // Exempt players skip the two debuffs on deactivation; the feather-falling effect is
        // applied to everyone.
        boolean exemptFromDebuffs = player.func_184812_l_() || ProcedureUtils.hasItemInInventory(player, ItemRinnegan.helmet);
        // Slot 3 of this list is the stack treated as the helmet in both branches.
        ItemStack helmet = player.field_71071_by.field_70460_b.get(3);
        if (!player.getEntityData().func_74767_n("susanoo_activated")) {
            // Activation needs a tagged helmet without sharingan_blinded, at least 2000 battle XP
            // and a successful 500 chakra consume; consume is checked last, so chakra is spent
            // only when the other checks pass.
            if (helmet.func_77942_o()
                    && !helmet.func_77978_p().func_74767_n("sharingan_blinded")
                    && PlayerTracker.getBattleXp(player) >= 2000.0 && Chakra.pathway(player).consume(500.0)) {
                NBTTagCompound entityData = player.getEntityData();
                entityData.func_74757_a("susanoo_activated", true);
                // The cooldown mark is the current world tick plus 2400, e.g. tick 1000 stores
                // 3400.0.
                entityData.func_74780_a("susanoo_cd", NarutomodModVariables.world_tick + 2400.0);

                EntitySusanooBase entityCustom = new EntitySusanooSkeleton.EntityCustom(player);
                world.func_72838_d(entityCustom);
                // Stores the new entity's id so deactivation can find and remove it.
                entityData.func_74768_a("summonedSusanooID", entityCustom.func_145782_y());
            }
        } else {
            NBTTagCompound entityData = player.getEntityData();
            // Debuff length is a quarter of the accumulated susanoo_ticks, scaled by the cooldown
            // modifier: 800 ticks with modifier 1.0 gives 200 ticks.
            double cooldown = entityData.func_74769_h("susanoo_ticks") * 0.25;
            cooldown *= ProcedureUtils.getCooldownModifier(player);
            entityData.func_82580_o("susanoo_activated");
            entityData.func_82580_o("susanoo_ticks");
            // The id is read before summonedSusanooID is removed; if no entity matches, removal is
            // skipped.
            Entity entitySpawned = world.func_73045_a(getSummonedSusanooId(player));
            entityData.func_82580_o("summonedSusanooID");
            if (entitySpawned != null) {
                entitySpawned.func_70106_y();
            }

            DojutsuEvent.IsEternal event = new DojutsuEvent.IsEternal(player, helmet);
            MinecraftForge.EVENT_BUS.post(event);

            // An active event decides; otherwise only the eternal Mangekyo helmet item counts as
            // eternal.
            boolean isEternal = event.isActive() ? event.isValid()
                    : helmet.func_77973_b() == ItemMangekyoSharinganEternal.helmet;

            if (!exemptFromDebuffs && !isEternal) {
                // The double cooldown is truncated to whole ticks, e.g. 199.75 becomes 199.
                player.func_70690_d(new PotionEffect(MobEffects.field_76437_t, (int) cooldown, 3));
                player.func_70690_d(new PotionEffect(MobEffects.field_76431_k, (int) cooldown, 2));
            }
            player.func_70690_d(new PotionEffect(PotionFeatherFalling.potion, 60, 5));
        }
        // Cancelling unconditionally means the original execute body never runs, whichever branch
        // was taken.
        ci.cancel();
    }
}
