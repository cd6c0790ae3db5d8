package net.lannedor.shinobioriginsutils.common.config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.lannedor.shinobioriginsutils.ShinobiOriginsUtils;
import net.lannedor.shinobioriginsutils.common.config.data.ConfigProperty;
import net.lannedor.shinobioriginsutils.common.event.ConfigEvent;
import net.lannedor.shinobioriginsutils.common.interfaces.IConfig;

/**
 * The registered configs by key: the main and releases configs, and those other mods add through
 * ConfigEvent.Register.
 */
public class ConfigHandler {

    private static final HashMap<String, IConfig> CONFIGS = new HashMap<>();

    /**
     * The configs live in the mod's own folder inside the host's config folder.
     */
    public static void preInit(FMLPreInitializationEvent event) {
        File configDir = new File(event.getModConfigurationDirectory(), ShinobiOriginsUtils.MODID);

        ConfigEvent.Register register = new ConfigEvent.Register(event, configDir);
        register.add(MainConfig.KEY, new MainConfig(configDir));
        register.add(ReleasesConfig.KEY, new ReleasesConfig(configDir));
        MinecraftForge.EVENT_BUS.post(register);
        CONFIGS.putAll(register.getConfigs());

        for (IConfig config : CONFIGS.values()) {
            config.loadFromFile();
            config.preInit(event);
        }
    }

    public static void init(FMLInitializationEvent event) {
        for (IConfig config : CONFIGS.values())
            config.init(event);
    }

    public static void postInit(FMLPostInitializationEvent event) {
        for (IConfig config : CONFIGS.values())
            config.postInit(event);
    }

    public static IConfig getConfig(String key) {
        return CONFIGS.get(key);
    }

    /**
     * One compound holding each syncable config's NBT under its key.
     */
    public static NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        for (Map.Entry<String, IConfig> entry : CONFIGS.entrySet()) {
            if (entry.getValue().canSyncConfig())
                tag.func_74782_a(entry.getKey(), entry.getValue().writeToNBT());
        }
        return tag;
    }

    /**
     * Each entry goes to the config registered under its key; unknown keys are skipped.
     */
    public static void readFromNBT(NBTTagCompound tag) {
        for (String key : tag.func_150296_c()) {
            IConfig config = CONFIGS.get(key);
            if (config != null)
                config.readFromNBT(tag.func_74775_l(key));
        }
    }

    /**
     * Main-config lookups; with no main config loaded every property is absent.
     */
    public static class Utils {

        public static boolean hasMainConfigProperty(String category, String key) {
            return getMainConfigProperty(category, key) != null;
        }

        public static ConfigProperty getMainConfigProperty(String category, String key) {
            IConfig main = CONFIGS.get(MainConfig.KEY);
            return main instanceof MainConfig ? ((MainConfig) main).getProperty(category, key) : null;
        }

        /**
         * False when the property is absent or not a Boolean.
         */
        public static boolean getMainConfigPropertyOfBoolean(String category, String key) {
            ConfigProperty property = getMainConfigProperty(category, key);
            return property != null && Boolean.TRUE.equals(property.getValue());
        }
    }
}
