// Stand-in for a Bukkit world: blocks kept in memory, AIR where nothing was placed.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	public final Map<Block, Material> types = new HashMap<>();
	public final Map<Block, Byte> data = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}
}
