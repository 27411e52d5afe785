package com.lanvotra.radiostone;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 *
 * Class that manages the configuration of the plugin
 */
public class ConfigManager {
    
    FileConfiguration config;
    Map<String, String> ConfigValues;
    Logger Log;
    
    public ConfigManager(JavaPlugin plugin, Logger log){
        //Configure the code to get the config of the plugin
        config = plugin.getConfig();
        Log = log;
        
        //Writes the default config if there is none yet
        plugin.saveDefaultConfig();
        
        //Preparing the Map to be used during the program
        ConfigValues = new HashMap<String, String>(5);
        // Values are copied into the map once here, and later config changes are not seen unless
        // loadConfig runs again.
        loadConfig();    
    }
    
   /*
    * Load the configuration values into the map
    */
    void loadConfig(){
        // Map keys differ from the config keys, so "ScanRadius" reads the config entry "Radius".
        // Values stay strings and callers parse them.
        ConfigValues.put("ScanRadius", config.getString("Radius"));
        ConfigValues.put("ReceiverMaterial", config.getString("ReceiverBlock"));
        ConfigValues.put("TransmitterMaterial", config.getString("TransmitterBlock"));
    }
    
    /**
     * Returns null for any key that loadConfig did not store.
     */
    String getValue(String key){
        return ConfigValues.get(key);
    }
    
   
}
