// Stand-in for the CustomNPCs NPC entity.
package noppes.npcs.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityNPCInterface extends EntityLivingBase {

    public EntityNPCInterface(World world) {
        super(world);
    }
}
