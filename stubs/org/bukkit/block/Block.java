// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block {
	private final World world;
	private int typeId;

	public Block(World world, int typeId) {
		this.world = world;
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Holds no coordinates, unlike a Bukkit block location.
	 */
	public Location getLocation() {
		return new Location();
	}
}
