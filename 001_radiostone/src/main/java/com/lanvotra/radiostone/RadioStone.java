package com.lanvotra.radiostone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 
 * The plugin is the access point
 */


public class RadioStone extends JavaPlugin{
    
    
    
    @Override
    public void onEnable(){
        //Creates a Variable to be Given to the Listeners
        //Transmitter Map to be Used by the Redstone Update Listener
        HashMap<Block, ArrayList<Block>> transmitters = new HashMap<Block, ArrayList<Block>>();
        
        // Both collections are shared by reference with the listener and kept only in memory, so
        // every link starts empty on each enable.
        ArrayList<Block> receivers = new ArrayList<Block>();
        //Gets the Logger that will be passed around for Debugging
        Logger Log = this.getLogger();
        
        //THE ORDER OF THESE NEW SECTION DETERMINES THE ORDER THAT THE OPERATION OCCURS
        //Create the Configuration
        ConfigManager config = new ConfigManager(this, Log);
       
        // Scanner and listener both parse config values in their constructors, so the
        // ConfigManager must exist first. A missing or non-numeric value throws here.
        Scanner scanner = new Scanner(config, Log);
        
        //Create the Redstone Update Listener, which registers itself with this plugin
        new RedstoneUpdateListener(this, transmitters, receivers, config, Log, scanner);
        
        super.onEnable();
        
    }
    @Override
    public void onDisable(){
        
        super.onDisable();
    }
    
 
    
   
}
