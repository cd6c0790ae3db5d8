/*
 * Holds one learnable entry: a lower-cased key, optional item and advancement registry names, and
 * a list of extra aliases. An entry can be built three ways: from a key alone, from a key plus a
 * JSON object, or from a saved NBT compound. It can be written back with writeToNBT and read again
 * with readFromNBT. getAliases and getItem build lookup values from the stored strings, and
 * toString renders them as a brace-delimited summary.
 */
package net.lannedor.shinobioriginsutils.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.lannedor.shinobioriginsutils.common.utils.ItemUtils;

public class Learner {
    /**
     * Lower-cased only when set through the key constructors; a key read from NBT is kept exactly
     * as stored, and it is set to null when JSON parsing fails.
     */
    private String key;
    /**
     * Holds only the extra names; the key is appended by getAliases, not stored here.
     */
    private List<String> aliases;
    private String itemRegistry;
    private String advRegistry;

    public Learner(String key) {
        this.key = key.toLowerCase();
        this.aliases = new ArrayList<>();
    }

    public Learner(String key, JsonObject json) {
        this(key);

        // A missing field is simply skipped, but a present field of the wrong JSON type throws.
        // The catch then nulls the key, and fields parsed before the failure stay set.
        try {
            if (json.has("Item_Registry")) {
                this.itemRegistry = json.get("Item_Registry").getAsString();
            }
            if (json.has("Advancement")) {
                this.advRegistry = json.get("Advancement").getAsString();
            }

            if (json.has("Aliases")) {
                JsonArray aliases = json.get("Aliases").getAsJsonArray();
                for (JsonElement alias : aliases)
                    this.aliases.add(alias.getAsString());
            }

        }
        catch (Exception ignored){
            this.key = null;
        }
    }

    public Learner(NBTTagCompound tag){
        // Needed because this constructor does not chain to this(key), and readFromNBT appends to
        // the list; without it the first alias would hit a null list.
        this.aliases = new ArrayList<>();

        this.readFromNBT(tag);
    }

    public String getKey() {
        return key;
    }

    public String getItemRegistry() {
        return itemRegistry;
    }

    public String getAdvRegistry() {
        return advRegistry;
    }

    public List<String> getAliases() {
        // Copies the aliases and appends the key last, so for aliases ["a","b"] and key "x" the
        // result is ["a","b","x"]; changing the returned list leaves this entry untouched.
        List<String> allAliases = new ArrayList<>(aliases);
        allAliases.add(getKey());
        return allAliases;
    }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound mainTag = new NBTTagCompound();
        mainTag.func_74778_a("Key", key);
        if (getItemRegistry() != null)
            mainTag.func_74778_a("ItemRegistry", getItemRegistry());
        if (advRegistry != null)
            mainTag.func_74778_a("Advancement", advRegistry);

        // Aliases go into a nested compound under their position as text ("0", "1", ...), so that
        // readFromNBT can walk its tag names back into the list.
        NBTTagCompound aliasesTag = new NBTTagCompound();
        int i = 0;
        for (String alias : aliases) {
            aliasesTag.func_74778_a(String.valueOf(i), alias);
            i++;
        }
        mainTag.func_74782_a("Aliases", aliasesTag);
        return mainTag;
    }

    public void readFromNBT(NBTTagCompound tag) {

        this.key = tag.func_74779_i("Key");

        if (tag.func_74764_b("ItemRegistry"))
            itemRegistry = tag.func_74779_i("ItemRegistry");

        if(tag.func_74764_b("Advancement"))
            advRegistry = tag.func_74779_i("Advancement");

        // Loaded aliases are appended to the current list rather than replacing it.
        NBTTagCompound aliases = tag.func_74775_l("Aliases");
        for (String key : aliases.func_150296_c()){
            if(!aliases.func_74764_b(key))
                continue;
            this.aliases.add(aliases.func_74779_i(key));
        }
    }

    public Item getItem() {
        // With no item registry name set this returns null without consulting ItemUtils.
        if(getItemRegistry() == null)
            return null;
        return ItemUtils.getItemFromStringRegistry(this.getItemRegistry());
    }

    @Override
    public String toString(){
        // For key "x" with one alias "a" and no registries this builds "{ Key: x, Aliases: { a, }
        // }".
        String data = "{ Key: " + this.key + ", ";
        if(itemRegistry != null)
            data += "Item_Registry: " + itemRegistry + ", ";
        if (advRegistry != null)
            data += "Advancement: " + advRegistry + ", ";
        data += "Aliases: {";
        for(String alias : aliases)
            data += " " + alias + ", ";
        data += "}";
        data += " }";
        return data;
    }

}
