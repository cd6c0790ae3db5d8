// Stand-in for Minecraft's player: a name with its offline UUID, an inventory, creative mode.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    private final String name;
    public final InventoryPlayer field_71071_by = new InventoryPlayer(equipment);
    public boolean creative;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        // Always the offline UUID; Minecraft uses the profile's id when it has one.
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    public boolean func_184812_l_() {
        return creative;
    }
}
