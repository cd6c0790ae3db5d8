// Stand-in for Minecraft's armour slots, in armour-inventory order.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    FEET, LEGS, CHEST, HEAD
}
