/*
 * Forge events about a living entity's chakra pathway. The base event carries the entity and its
 * pathway. OnDeath also carries the LivingDeathEvent that caused it and comes in two forms: Pre,
 * which subscribers may cancel, and Post, which they cannot.
 */
package net.lannedor.shinobioriginsutils.common.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.narutomod.Chakra;

public class ChakraEvent extends LivingEvent {

    private Chakra.Pathway pathway;

    public ChakraEvent(EntityLivingBase entity, Chakra.Pathway pathway) {
        super(entity);
        this.pathway = pathway;
    }

    public Chakra.Pathway getPathway() {
        return pathway;
    }

    public static class OnDeath extends ChakraEvent {
        /**
         * Kept so handlers can read the original death event, including its damage source,
         * alongside the pathway.
         */
        private LivingDeathEvent event;

        public OnDeath(EntityLivingBase entity, Chakra.Pathway pathway, LivingDeathEvent event) {
            super(entity, pathway);
            this.event = event;
        }

        public LivingDeathEvent getDeathEvent() {
            return event;
        }

        @Cancelable
        public static class Pre extends OnDeath{

            public Pre(EntityLivingBase entity, Chakra.Pathway pathway, LivingDeathEvent event) {
                super(entity, pathway, event);
            }
        }

        public static class Post extends OnDeath {

            public Post(EntityLivingBase entity, Chakra.Pathway pathway, LivingDeathEvent event) {
                super(entity, pathway, event);
            }
        }

    }

}
