// Stand-in for Minecraft's command sender.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {

    String func_70005_c_();

    boolean func_70003_b(int permLevel, String commandName);

    default void func_145747_a(ITextComponent component) {
    }

    default Entity func_174793_f() {
        return null;
    }
}
