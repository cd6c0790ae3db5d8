package net.lannedor.shinobioriginsutils.common.compat;

import net.minecraft.entity.Entity;
import noppes.npcs.entity.EntityNPCInterface;

/**
 * Touches CustomNPCs classes, so callers check first that the mod is loaded.
 */
public class CustomNPCs {

    public static boolean isCustomNPC(Entity entity) {
        return entity instanceof EntityNPCInterface;
    }
}
