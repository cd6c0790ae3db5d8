// Stand-in for the Naruto mod's Eternal Mangekyo helmet.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemMangekyoSharinganEternal {

    public static final Item helmet = new ItemSharingan.Base();
}
