// Stand-in for Bukkit's Material: the block types the plug-in uses, with their block ids.
package org.bukkit;

public enum Material {
	AIR(0), WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42), LEVER(69), REDSTONE_TORCH_OFF(75), REDSTONE_TORCH_ON(76);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
