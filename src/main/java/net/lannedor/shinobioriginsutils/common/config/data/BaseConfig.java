/*
 * Ties one config to a JSON file. loadFromFile writes the default text when the file is absent,
 * then parses the file, keeps the object in json and passes it to the subclass's read. load is
 * also the entry point for text from elsewhere, such as the network. syncToAll rereads the file,
 * posts ConfigEvent.Sync on the Forge bus and, when the config allows syncing, sends its NBT to
 * every client. The lifecycle hooks do nothing here, so a subclass overrides only the ones it
 * needs.
 */
package net.lannedor.shinobioriginsutils.common.config.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.lannedor.shinobioriginsutils.ShinobiOriginsUtils;
import net.lannedor.shinobioriginsutils.common.event.ConfigEvent;
import net.lannedor.shinobioriginsutils.common.interfaces.IConfig;
import net.lannedor.shinobioriginsutils.network.packet.SCConfig;

/**
 * One JSON file, "<key>.json", in the config folder it is given. Subclasses turn the JSON into
 * their values in read.
 */
public abstract class BaseConfig implements IConfig {

    /**
     * Pretty printing keeps the files that saveToFile writes indented for people editing them.
     */
    protected static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final File file;
    private final String key;
    /**
     * The JSON last read; saveToFile writes it back.
     */
    protected JsonObject json = new JsonObject();

    protected BaseConfig(File configDir, String key) {
        this.file = new File(configDir, key + ".json");
        this.key = key;
    }

    protected abstract void read(JsonObject json);

    /**
     * Parses the text as the config's JSON and reads its values.
     */
    protected void load(String text) {
        // json is replaced only after parsing succeeds, so malformed text throws and leaves the
        // previous values. Text that parses but is not an object, such as an array, also throws,
        // so read only ever sees objects.
        this.json = new JsonParser().parse(text).getAsJsonObject();
        read(this.json);
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * A missing file is first created from the JSON backup.
     */
    @Override
    public void loadFromFile() {
        try {
            if (!file.exists()) {
                // On a first run the config folder may not exist yet.
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), getStringFromJsonBackup().getBytes(StandardCharsets.UTF_8));
            }
            load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Rethrown unchecked, so an unreadable file fails the loading phase instead of leaving
            // the config empty.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void saveToFile() {
        try {
            // Writes json as last loaded; values a subclass keeps only in its own fields are not
            // saved.
            Files.write(file.toPath(), GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void reloadConfig() {
        loadFromFile();
    }

    @Override
    public void syncToAll() {
        // Reread first, so edits made to the file since the last load are what listeners and
        // clients get.
        reloadConfig();
        MinecraftForge.EVENT_BUS.post(new ConfigEvent.Sync(this));

        if (canSyncConfig()) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74782_a(getKey(), writeToNBT());
            // The tag has the keyed shape that ConfigHandler.writeToNBT builds, with this config
            // as its only entry.
            ShinobiOriginsUtils.NETWORK.sendToAll(new SCConfig(tag));
        }
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
    }

    @Override
    public void init(FMLInitializationEvent event) {
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
    }
}
