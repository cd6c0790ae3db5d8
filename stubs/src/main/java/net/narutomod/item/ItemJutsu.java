// Stand-in for the Naruto mod's jutsu items: an item holds a list of jutsus, the current one chosen
// by the index in the stack's tag, and a cooldown entry per jutsu.
package net.narutomod.item;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemJutsu {

    public interface IJutsuCallback {

        boolean createJutsu(ItemStack stack, EntityLivingBase entity, float power);

        default float getMaxPower() {
            return 100.0F;
        }
    }

    public static class JutsuEnum {

        public final int index;
        public final String name;
        public final IJutsuCallback jutsu;

        public JutsuEnum(int index, String name, IJutsuCallback jutsu) {
            this.index = index;
            this.name = name;
            this.jutsu = jutsu;
        }
    }

    public static class Base extends Item {

        private final List<JutsuEnum> jutsuList;

        public Base(JutsuEnum... jutsuList) {
            this.jutsuList = Arrays.asList(jutsuList);
        }

        protected JutsuEnum getCurrentJutsu(ItemStack stack) {
            NBTTagCompound tag = stack.func_77978_p();
            if (tag == null || !tag.func_74764_b("JutsuIndexKey"))
                return null;
            int index = tag.func_74762_e("JutsuIndexKey");
            return index >= 0 && index < jutsuList.size() ? jutsuList.get(index) : null;
        }

        private void resetCooldownMap(ItemStack stack) {
            if (stack.func_77978_p() == null)
                stack.func_77982_d(new NBTTagCompound());
            for (JutsuEnum jutsu : jutsuList)
                stack.func_77978_p().func_74780_a("JutsuCDMapKey" + jutsu.index, 0.0D);
        }
    }
}
