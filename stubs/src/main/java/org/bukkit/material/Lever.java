// Stand-in for Bukkit's Lever material data: the 0x8 bit of the data byte is the powered state.
package org.bukkit.material;

import org.bukkit.Material;

public class Lever {
	byte data;

	public Lever(Material type, byte data) {
		this.data = data;
	}

	public boolean isPowered() {
		return (data & 0x8) != 0;
	}

	public void setPowered(boolean powered) {
		data = (byte) (powered ? data | 0x8 : data & ~0x8);
	}

	public byte getData() {
		return data;
	}
}
