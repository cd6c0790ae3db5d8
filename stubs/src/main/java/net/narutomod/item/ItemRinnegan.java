// Stand-in for the Naruto mod's Rinnegan helmet.
package net.narutomod.item;

import net.minecraft.item.Item;

public class ItemRinnegan {

    public static final Item helmet = new Item();
}
