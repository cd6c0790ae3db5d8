/*
 * Forge player events that let handlers answer questions about item subtypes in a player's
 * possession. hasAnyItemOfSubType exposes a public boolean that handlers may overwrite.
 * getAllItemsOfSubType hands out the list given to its constructor, so handlers can add stacks
 * that the poster then reads back.
 */
package net.lannedor.shinobioriginsutils.common.event;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class ProcedureUtilsEvent extends PlayerEvent {

    public ProcedureUtilsEvent(EntityPlayer player) {
        super(player);
    }

    public static class hasAnyItemOfSubType extends ProcedureUtilsEvent {

        public Class<? extends Item> itemType;
        /**
         * Starts at the value the poster passes in; being a public field, any handler can set it
         * and the poster reads it after posting.
         */
        public boolean hasAny;

        public hasAnyItemOfSubType(EntityPlayer player, Class<? extends Item> itemType, boolean hasAny) {
            super(player);
            this.itemType = itemType;
            this.hasAny = hasAny;
        }
    }

    public static class getAllItemsOfSubType extends ProcedureUtilsEvent {

        private List<ItemStack> items;
        public Class<? extends Item> itemType;

        public getAllItemsOfSubType(EntityPlayer player, Class<? extends Item> itemType, List<ItemStack> items) {
            super(player);
            this.itemType = itemType;
            this.items = items;
        }

        public List<ItemStack> getItems() {
            // Returns the same list object given to the constructor, not a copy.
            return this.items;
        }
    }
}
