// Stand-in for Forge's attack event.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/**
 * Unlike Forge's, it carries no damage amount.
 */
@Cancelable
public class LivingAttackEvent extends LivingEvent {

    private final DamageSource source;

    public LivingAttackEvent(EntityLivingBase entity, DamageSource source) {
        super(entity);
        this.source = source;
    }

    public DamageSource getSource() {
        return source;
    }
}
