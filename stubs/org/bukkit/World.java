// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	private final List<ItemStack> droppedItems = new ArrayList<ItemStack>();

	/**
	 * Only records the stack; Bukkit spawns an item entity.
	 */
	public void dropItem(Location location, ItemStack item) {
		droppedItems.add(item);
	}

	public List<ItemStack> getDroppedItems() {
		return droppedItems;
	}
}
