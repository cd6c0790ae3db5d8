/*
 * Declares a shadow of ItemJutsu.Base's protected getCurrentJutsu so mixin code applied to that
 * class can call it.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA;

import net.minecraft.item.ItemStack;
import net.narutomod.item.ItemJutsu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(ItemJutsu.Base.class)
public abstract class ItemJutsuBaseMixin {

    @Shadow(remap = false)
    protected abstract ItemJutsu.JutsuEnum getCurrentJutsu(ItemStack stack);
}
