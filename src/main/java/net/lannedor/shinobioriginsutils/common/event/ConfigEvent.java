/*
 * Forge events for configuration handling. Sync carries a single config to subscribers. Register
 * gives handlers the config directory and a map they fill through add, after which whoever posted
 * the event reads the collected configs back from getConfigs.
 */
package net.lannedor.shinobioriginsutils.common.event;

import java.io.File;
import java.util.HashMap;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.lannedor.shinobioriginsutils.common.config.data.BaseConfig;
import net.lannedor.shinobioriginsutils.common.interfaces.IConfig;

public class ConfigEvent extends Event {

    public static class Sync extends ConfigEvent{

        private final BaseConfig config;

        public Sync(BaseConfig config){
            this.config = config;
        }

        public IConfig getConfig(){
            // The BaseConfig is returned through its IConfig type.
            return this.config;
        }
    }

    public static class Register extends ConfigEvent {

        private FMLPreInitializationEvent preEvent;
        private final File configDir;
        /**
         * Keyed by the name passed to add; adding a second config under the same key replaces the
         * first.
         */
        private final HashMap<String, IConfig> configs = new HashMap<>();

        public Register(FMLPreInitializationEvent event, File configDir){
            this.preEvent = event;
            this.configDir = configDir;
        }

        public void add(String key, BaseConfig config) {
            // A null config is dropped silently instead of being stored as a null map value.
            if (config == null)
                return;
            configs.put(key, config);
        }

        public HashMap<String, IConfig> getConfigs(){
            // Returns the live map, not a copy, so changes made through it affect the event's own
            // collection.
            return this.configs;
        }

        public File getConfigDir(){
            return this.configDir;
        }

    }
}
