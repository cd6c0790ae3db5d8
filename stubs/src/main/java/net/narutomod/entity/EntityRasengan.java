// Stand-in for the Naruto mod's rasengan entity.
package net.narutomod.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityRasengan {

    public static class EC extends Entity {

        public EC(World world) {
            super(world);
        }
    }
}
