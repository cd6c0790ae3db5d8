/*
 * Replaces Kabuto Addon's DefensiveProcedure.executeProcedure when the main config enables
 * FIX_KABUTOADDON_CHAKRA_GUARD, and lets the original run otherwise. The replacement keeps a
 * per-player count of consecutive blocking calls. While that count is low and the player sneaks
 * and can pay the chakra cost, it applies a short potion effect with smoke particles, and the
 * count resets once blocking stops.
 */
package net.lannedor.shinobioriginsutils.mixins.kabutoaddon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.kabutoaddon.DefensiveProcedure;
import net.mcreator.kabutoaddon.KabutoConfig;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.narutomod.Chakra;
import net.narutomod.Particles;
import net.narutomod.entity.EntityBijuManager;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;
import net.lannedor.shinobioriginsutils.common.config.MainConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DefensiveProcedure.class)
public class ChakraGuardMixin {

    @Unique
    private static HashMap<UUID, Integer> originUtils$BLOCKERS = new HashMap<>();


    @Inject(remap = false, at = @At("HEAD"), method = "executeProcedure", cancellable = true)
    private static void onExecuteProcedure(Map<String, Object> dependencies, CallbackInfo ci) {
        // Both checks return before ci.cancel(), so the original procedure runs unchanged when the
        // option is absent or false.
        if (!ConfigHandler.Utils.hasMainConfigProperty(MainConfig.Keys.GENERAL_CATEGORY, MainConfig.Keys.FIX_KABUTOADDON_CHAKRA_GUARD)) return;
        if (!ConfigHandler.Utils.getMainConfigPropertyOfBoolean(MainConfig.Keys.GENERAL_CATEGORY, MainConfig.Keys.FIX_KABUTOADDON_CHAKRA_GUARD)) return;

        // A missing dependency only logs an error; control still reaches ci.cancel(), so the
        // original is skipped.
        if (dependencies.get("entity") == null) {
            System.err.println("Failed to load dependency entity for procedure DefensiveProcedure!");
        } else if (dependencies.get("world") == null) {
            System.err.println("Failed to load dependency world for procedure DefensiveProcedure!");
        } else {
            EntityPlayerMP entity = (EntityPlayerMP) dependencies.get("entity");
            World world = (World) dependencies.get("world");

            if (!world.field_72995_K && entity instanceof EntityPlayerMP) {
                if (EntityBijuManager.cloakLevel(entity) <= 0) {
                    if (!originUtils$BLOCKERS.containsKey(entity.func_110124_au())) {
                        originUtils$BLOCKERS.put(entity.func_110124_au(), 0);
                    }

                    if (entity.func_184585_cz()) {
                        int blockTime = originUtils$BLOCKERS.get(entity.func_110124_au());

                        // Guarding only works during the first 45 ticks of a continuous block
                        boolean blocking = blockTime < 45;

                        // The count stops at 45: at 44 it becomes 45 and still guards, and at 45
                        // it stays put with guarding off until the block is released.
                        if (blocking) {
                            originUtils$BLOCKERS.put(entity.func_110124_au(), blockTime + 1);
                        }

                        // && short-circuits, so chakra is consumed only once blocking and sneaking
                        // both hold.
                        if (blocking && entity.func_70093_af() && Chakra.pathway(entity).consume(KabutoConfig.CHAKRA_GUARD, true)) {
                            entity.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 20, 3));

                            // By Java precedence the colour argument is 0xFFF6 | ((32 +
                            // nextInt(32)) << 24), giving a random top byte of 32..63; the next
                            // argument ranges 10..34.
                            Particles.spawnParticle(entity.field_70170_p, Particles.Types.SMOKE, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 10, 0, 0, 0, 0, 0, 0, 0xFFF6 | 32 + entity.func_70681_au().nextInt(32) << 24, 10 + entity.func_70681_au().nextInt(25), 0, 240, 0xFFFFFFFF, 0);
                        }
                    } else {
                        if (originUtils$BLOCKERS.get(entity.func_110124_au()) != 0) {
                            originUtils$BLOCKERS.put(entity.func_110124_au(), 0);
                        }
                    }
                }
            }
        }
        ci.cancel();
    }


}
