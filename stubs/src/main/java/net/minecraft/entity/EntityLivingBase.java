// Stand-in for Minecraft's living entity: equipment, absorption, potion effects, blocking.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {

    protected final List<ItemStack> equipment = new ArrayList<>(Collections.nCopies(4, ItemStack.field_190927_a));
    private final Map<Potion, PotionEffect> activePotions = new HashMap<>();
    private final Random rand = new Random();
    private float absorption;
    public boolean blocking;

    public EntityLivingBase(World world) {
        super(world);
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return equipment.get(slot.ordinal());
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.set(slot.ordinal(), stack);
    }

    public float func_110139_bj() {
        return absorption;
    }

    public void func_110149_m(float amount) {
        absorption = Math.max(0.0F, amount);
    }

    /**
     * Replaces any effect of the same potion, while Minecraft combines with the existing one and
     * skips potions the entity cannot take.
     */
    public void func_70690_d(PotionEffect effect) {
        activePotions.put(effect.func_188419_a(), effect);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion);
    }

    public Random func_70681_au() {
        return rand;
    }

    public boolean func_184585_cz() {
        return blocking;
    }
}
