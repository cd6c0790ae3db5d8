// Stand-in for the Naruto mod's chakra: players have a pathway whose amount is kept in their
// entity data; a player's death empties it.
package net.narutomod;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class Chakra {

    public static Pathway pathway(EntityLivingBase entity) {
        return entity instanceof EntityPlayer ? new PathwayPlayer((EntityPlayer) entity) : null;
    }

    public static class Pathway {

        protected final EntityLivingBase user;

        protected Pathway(EntityLivingBase user) {
            this.user = user;
        }

        public double getAmount() {
            return user.getEntityData().func_74769_h("chakra");
        }

        /**
         * Spends the amount when there is that much; a negative amount restores.
         */
        public boolean consume(double amount) {
            double current = getAmount();
            if (current < amount)
                return false;
            user.getEntityData().func_74780_a("chakra", current - amount);
            return true;
        }

        public boolean consume(double amount, boolean ignoreModifiers) {
            return consume(amount);
        }
    }

    public static class PathwayPlayer extends Pathway {

        protected PathwayPlayer(EntityPlayer player) {
            super(player);
        }

        public static class PlayerHook {

            @SubscribeEvent
            public void onDeath(LivingDeathEvent event) {
                Pathway pathway = pathway(event.getEntityLiving());
                if (pathway != null)
                    pathway.consume(pathway.getAmount());
            }
        }
    }
}
