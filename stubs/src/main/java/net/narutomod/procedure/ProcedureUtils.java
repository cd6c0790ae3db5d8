// Stand-in for the Naruto mod's procedure helpers over a player's inventory.
package net.narutomod.procedure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ProcedureUtils {

    private static List<ItemStack> inventory(EntityPlayer player) {
        List<ItemStack> stacks = new ArrayList<>(player.field_71071_by.field_70462_a);
        stacks.addAll(player.field_71071_by.field_70460_b);
        return stacks;
    }

    public static boolean hasItemInInventory(EntityPlayer player, Item item) {
        for (ItemStack stack : inventory(player)) {
            if (stack.func_77973_b() == item)
                return true;
        }
        return false;
    }

    public static boolean hasAnyItemOfSubtype(EntityPlayer player, Class<? extends Item> itemType) {
        for (ItemStack stack : inventory(player)) {
            if (itemType.isInstance(stack.func_77973_b()))
                return true;
        }
        return false;
    }

    public static List<ItemStack> getAllItemsOfSubType(EntityPlayer player, Class<? extends Item> itemType) {
        List<ItemStack> found = new ArrayList<>();
        for (ItemStack stack : inventory(player)) {
            if (itemType.isInstance(stack.func_77973_b()))
                found.add(stack);
        }
        return found;
    }

    /**
     * No cooldown perks are modelled here.
     */
    public static double getCooldownModifier(EntityPlayer player) {
        return 1.0D;
    }

    public static boolean isOriginalOwner(EntityLivingBase entity, ItemStack stack) {
        return stack.func_77942_o()
                && entity.func_110124_au().toString().equals(stack.func_77978_p().func_74779_i("ownerId"));
    }
}
