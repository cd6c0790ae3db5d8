package net.lannedor.shinobioriginsutils.common.utils;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ItemUtils {

    /**
     * Get Item object from Registry String
     * @param registry String
     * @return Item, or null if the string is not of the form "domain:path"
     */
    public static Item getItemFromStringRegistry(String registry) {
        // "a:b:c" splits into three parts and "stone" into one, so both return null. A null
        // argument throws.
        String[] reg = registry.split(":");
        if (reg.length != 2) {
            return null;
        }

        return getItemFromRegistry(new ResourceLocation(reg[0], reg[1]));
    }

    /**
     * Get Item object from Registry ResourceLocation
     * @param loc Registry ResourceLocation
     * @return Item
     */
    public static Item getItemFromRegistry(ResourceLocation loc) {
        return Item.field_150901_e.func_82594_a(loc);
    }

}
