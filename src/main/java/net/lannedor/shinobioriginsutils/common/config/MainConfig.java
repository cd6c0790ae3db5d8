/*
 * Keeps the main config as a two-level map, from category to key to property, and rebuilds it from
 * the JSON on every load. getStringFromJsonBackup supplies the text that BaseConfig writes when
 * the file is missing, so a first run gets every switch at its default. Over the network the whole
 * JSON text travels, and readFromNBT feeds it back through load, so a client builds the same map
 * the server read.
 */
package net.lannedor.shinobioriginsutils.common.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.lannedor.shinobioriginsutils.common.config.data.BaseConfig;
import net.lannedor.shinobioriginsutils.common.config.data.ConfigProperty;

/**
 * Properties by category and key. Every switch is off by default, which the mixins read as "leave
 * the Naruto mod as it is".
 */
public class MainConfig extends BaseConfig {

    public static final String KEY = "main";

    public static class Keys {
        public static final String GENERAL_CATEGORY = "general";
        public static final String FIX_KABUTOADDON_CHAKRA_GUARD = "fix_kabutoaddon_chakra_guard";
        public static final String SLUG_SUMMON_CAP = "slug_summon_cap";
        public static final String FIX_MAGMA_CONFLICTS = "fix_magma_conflicts";
        public static final String DISABLE_KAMUI_TELEPORT = "disable_kamui_teleport";
    }

    private final HashMap<String, HashMap<String, ConfigProperty>> properties = new HashMap<>();

    public MainConfig(File configDir) {
        super(configDir, KEY);
    }

    @Override
    public String getStringFromJsonBackup() {
        JsonObject general = new JsonObject();
        general.addProperty(Keys.FIX_KABUTOADDON_CHAKRA_GUARD, false);
        // Written as 0.0, so ConfigProperty returns it as a Double, 0.0, which is what the
        // defaults test expects.
        general.addProperty(Keys.SLUG_SUMMON_CAP, 0.0);
        general.addProperty(Keys.FIX_MAGMA_CONFLICTS, false);
        general.addProperty(Keys.DISABLE_KAMUI_TELEPORT, false);

        JsonObject backup = new JsonObject();
        backup.add(Keys.GENERAL_CATEGORY, general);
        return GSON.toJson(backup);
    }

    /**
     * Entries of the top object that are not objects hold no properties and are skipped.
     */
    @Override
    protected void read(JsonObject json) {
        // Cleared first: without this, a key removed from the file would keep its old value after
        // a reload.
        properties.clear();
        for (Map.Entry<String, JsonElement> category : json.entrySet()) {
            if (!category.getValue().isJsonObject())
                continue;
            HashMap<String, ConfigProperty> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : category.getValue().getAsJsonObject().entrySet())
                values.put(entry.getKey(), new ConfigProperty(entry.getValue()));
            properties.put(category.getKey(), values);
        }
    }

    /**
     * Null when the category or the key is absent.
     */
    public ConfigProperty getProperty(String category, String key) {
        HashMap<String, ConfigProperty> values = properties.get(category);
        return values == null ? null : values.get(key);
    }

    /**
     * The properties travel as their JSON text.
     */
    @Override
    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        // Sends json, the object last parsed, rather than the map, so categories that read skipped
        // are sent too, and the receiver skips them again.
        tag.func_74778_a("Json", json.toString());
        return tag;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        // Only the map changes; the file on the receiving side is not touched, so a later reload
        // from disk brings back that side's own values.
        load(nbt.func_74779_i("Json"));
    }
}
