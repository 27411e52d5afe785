/*
 * Plugin entry point: enabling it builds the redstone listener, which registers itself for server
 * events and keeps the plugin's logger.
 */
package com.lanvotra.radiostone;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class RadioStone extends JavaPlugin {
	
	@Override
	public void onEnable() {
		Logger log = this.getLogger();
		// Register the Plugin Listener
		new RedstoneUpdateListener(this, log);
		
		super.onEnable();
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
	}
}
