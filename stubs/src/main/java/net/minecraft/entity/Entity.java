// Stand-in for Minecraft's entity.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class Entity implements ICommandSender {

    private static int nextEntityID;

    private final int entityId = nextEntityID++;
    private final NBTTagCompound customEntityData = new NBTTagCompound();
    private boolean sneaking;
    private Entity ridingEntity;
    protected UUID field_96093_i = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70159_w;
    public boolean field_70128_L;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public int func_145782_y() {
        return entityId;
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public NBTTagCompound getEntityData() {
        return customEntityData;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public Entity func_184187_bx() {
        return ridingEntity;
    }

    /**
     * Always succeeds and only records the mount, while Minecraft's can refuse and also registers
     * a passenger.
     */
    public boolean func_184220_m(Entity entity) {
        ridingEntity = entity;
        return true;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /**
     * Returns the class's simple name, while Minecraft uses the custom or translated name.
     */
    @Override
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return false;
    }

    @Override
    public Entity func_174793_f() {
        return this;
    }
}
