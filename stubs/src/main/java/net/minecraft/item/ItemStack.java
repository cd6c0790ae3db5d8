// Stand-in for Minecraft's item stack: an item and its tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    /**
     * The empty stack holds a null item; Minecraft's uses air.
     */
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item item;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * Gives null for the empty stack, where Minecraft gives the air item.
     */
    public Item func_77973_b() {
        return item;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public boolean func_77942_o() {
        return tag != null;
    }
}
