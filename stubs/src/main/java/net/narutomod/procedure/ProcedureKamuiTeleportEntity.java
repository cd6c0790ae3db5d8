// Stand-in for the Naruto mod's Kamui teleport: moves the entity.
package net.narutomod.procedure;

import net.minecraft.entity.Entity;

public class ProcedureKamuiTeleportEntity {

    public static void eEntity(Entity entity, int x, int z, int dimid) {
        entity.field_70165_t = x;
        entity.field_70161_v = z;
    }
}
