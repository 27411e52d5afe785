package com.lanvotra.radiostone;

import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.material.Lever;
import org.bukkit.plugin.Plugin;

public class RedstoneUpdateListener implements Listener {
	Logger Log;
	
	/**
	 * Registers itself on construction, so callers only need to create it.
	 */
	public RedstoneUpdateListener(Plugin plugin, Logger log) {
	        this.Log = log;
	        plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	
	@EventHandler
    public void RedstoneEvent(BlockRedstoneEvent event) {
		Block block = event.getBlock();
		
		// Only redstone torches placed on wool act as transmitters
		if (!(block.getType() == Material.REDSTONE_TORCH_OFF || block.getType() == Material.REDSTONE_TORCH_ON))
			return;
		else if (block.getRelative(0, -1, 0).getType() != Material.WOOL) {
			return;
		} else {
			Log.info("Test");
			int radius = 15;
			
			// get the location of the current block
			int x = block.getLocation().getBlockX();
			int y = block.getLocation().getBlockY();
			int z = block.getLocation().getBlockZ();
			
			// get the world of the current block
			World world = block.getLocation().getWorld();
			
			// Offsets run from 15 down to -15, so each axis covers 31 blocks and one event scans
			// 29,791.
			for (int y_iter = radius; y_iter >= -radius; y_iter--) { // y
				for (int x_iter = radius; x_iter >= -radius; x_iter--) { // x
					for (int z_iter = radius; z_iter >= -radius; z_iter--) { // z
						if (world.getBlockAt(x + x_iter, y + y_iter, z + z_iter).getType() == Material.IRON_BLOCK) {
							// A receiver is an iron block with a lever above and wool below,
							// matching the transmitter's wool colour by data value.
							Block block_ptr = world.getBlockAt(x + x_iter, y + y_iter, z + z_iter);
							
							// Check if the next layer up has a lever
							if (block_ptr.getRelative(0, 1, 0).getType() == Material.LEVER)
							// Check if we have a wool layer below the iron block
							if (block_ptr.getRelative(0, -1, 0).getType() == Material.WOOL)
								// Check that the wool colour matches
								if (block_ptr.getRelative(0, -1, 0).getData() == block.getRelative(0, -1, 0).getData())
							{
								// Switch the lever
								Lever antenna = new Lever(Material.LEVER, block_ptr.getRelative(0, 1, 0).getData());
								
								// Toggling rather than copying the torch state means every event
								// flips each matching lever.
								antenna.setPowered(!antenna.isPowered());
								Log.severe(antenna.getData()+"");
								Log.severe(antenna.isPowered()+"");
								block_ptr.getRelative(0, 1, 0).setData(antenna.getData());
							}
						 	
						}
						
					}
				}
			}
			
			
		}
	}
	
    

}
