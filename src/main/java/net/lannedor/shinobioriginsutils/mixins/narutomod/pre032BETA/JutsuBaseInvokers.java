/*
 * Invoker interface on ItemJutsu.Base: casting a Base instance to this type lets outside code call
 * its protected getCurrentJutsu.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA;

import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemJutsu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ItemJutsu.Base.class)
public interface JutsuBaseInvokers {

    @Invoker(value = "getCurrentJutsu", remap = false)
    ItemJutsu.JutsuEnum invokeGetCurrentJutsu(ItemStack stack);

}
