// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class Player {
	private final ItemStack itemInHand;
	private final Set<String> permissions;

	public Player(ItemStack itemInHand, String... permissions) {
		this.itemInHand = itemInHand;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	/**
	 * Exact listed names only; Bukkit also falls back to permission defaults.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
