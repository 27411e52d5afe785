// Stand-in for Bukkit's Block: one place of a world, whose type and data the world holds.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	final World world;
	final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getRelative(int dx, int dy, int dz) {
		return world.getBlockAt(x + dx, y + dy, z + dz);
	}

	public Material getType() {
		return world.types.getOrDefault(this, Material.AIR);
	}

	/**
	 * This only records the type; a real server's setType also applies block physics to the
	 * neighbouring blocks.
	 */
	public void setType(Material type) {
		world.types.put(this, type);
	}

	public int getTypeId() {
		return getType().getId();
	}

	public byte getData() {
		return world.data.getOrDefault(this, (byte) 0);
	}

	public void setData(byte data) {
		world.data.put(this, data);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Block b && b.world == world && b.x == x && b.y == y && b.z == z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y, z);
	}
}
