// Stand-in for the Naruto mod's bone armour: its larch handler blocks attacks on the wearer.
package net.narutomod.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class ItemBoneArmor {

    public static final Item body = new Item();

    public static boolean isLarchActive(ItemStack stack) {
        return stack.func_77973_b() == body && stack.func_77942_o() && stack.func_77978_p().func_74767_n("larch");
    }

    public void onDamage(LivingAttackEvent event) {
        event.setCanceled(true);
    }
}
