// Stand-in for the Naruto mod's Susanoo procedure: toggles the Susanoo and raises its level.
package net.narutomod.procedure;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.narutomod.entity.EntitySusanooBase;

public class ProcedureSusanoo {

    public static void executeProcedure(Map<String, Object> dependencies) {
        if (!(dependencies.get("entity") instanceof EntityPlayer)) {
            System.err.println("Failed to load dependency entity for procedure ProcedureSusanoo!");
            return;
        }
        execute((EntityPlayer) dependencies.get("entity"));
    }

    public static void execute(EntityPlayer player) {
        NBTTagCompound data = player.getEntityData();
        data.func_74757_a("susanoo_activated", !data.func_74767_n("susanoo_activated"));
    }

    public static void upgrade(EntityPlayer player) {
        if (player.func_184187_bx() instanceof EntitySusanooBase) {
            NBTTagCompound data = player.getEntityData();
            data.func_74768_a("susanoo_level", data.func_74762_e("susanoo_level") + 1);
        }
    }

    public static int getSummonedSusanooId(Entity entity) {
        return entity.getEntityData().func_74762_e("summonedSusanooID");
    }
}
