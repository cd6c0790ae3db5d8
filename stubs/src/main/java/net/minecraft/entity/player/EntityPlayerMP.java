// Stand-in for Minecraft's server player: a permission level, and it prints the messages it is
// sent and the changes of its absorption.
package net.minecraft.entity.player;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    public int permissionLevel;

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        return permissionLevel >= permLevel;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("[" + func_70005_c_() + "] " + component.func_150260_c());
    }

    @Override
    public void func_110149_m(float amount) {
        float before = func_110139_bj();
        super.func_110149_m(amount);
        System.out.println(func_70005_c_() + ": absorption " + before + " -> " + func_110139_bj());
    }
}
