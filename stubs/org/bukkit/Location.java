// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit;

public class Location {
	private final World world;

	public Location(World world) {
		this.world = world;
	}
}
