package net.lannedor.shinobioriginsutils.common.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.lannedor.shinobioriginsutils.common.config.data.BaseConfig;
import net.lannedor.shinobioriginsutils.common.data.Learner;

/**
 * Each entry of the JSON object is one learner, keyed by its name.
 */
public class ReleasesConfig extends BaseConfig {

    public static final String KEY = "releases";

    /**
     * Static so that getLearnerFromAlias needs no instance; there is one releases config.
     */
    private static final List<Learner> LEARNERS = new ArrayList<>();

    public ReleasesConfig(File configDir) {
        super(configDir, KEY);
    }

    /**
     * An entry that is not an object, or that Learner rejects, is left out with a message.
     */
    @Override
    protected void read(JsonObject json) {
        LEARNERS.clear();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            Learner learner = entry.getValue().isJsonObject()
                    ? new Learner(entry.getKey(), entry.getValue().getAsJsonObject()) : null;
            if (learner == null || learner.getKey() == null) {
                System.err.println("Malformed learner entry rejected: " + entry.getKey());
                continue;
            }
            LEARNERS.add(learner);
        }
    }

    /**
     * Matches any alias, the key included, ignoring case; null when none matches.
     */
    public static Learner getLearnerFromAlias(String alias) {
        for (Learner learner : LEARNERS) {
            for (String name : learner.getAliases()) {
                if (name.equalsIgnoreCase(alias))
                    return learner;
            }
        }
        return null;
    }

    @Override
    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        for (Learner learner : LEARNERS)
            tag.func_74782_a(learner.getKey(), learner.writeToNBT());
        return tag;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbt) {
        LEARNERS.clear();
        for (String key : nbt.func_150296_c())
            LEARNERS.add(new Learner(nbt.func_74775_l(key)));
    }
}
