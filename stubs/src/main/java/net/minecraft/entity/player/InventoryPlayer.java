// Stand-in for Minecraft's player inventory: main slots and the armour slots.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {

    public final List<ItemStack> field_70462_a = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));
    public final List<ItemStack> field_70460_b;

    public InventoryPlayer(List<ItemStack> armorInventory) {
        this.field_70460_b = armorInventory;
    }
}
