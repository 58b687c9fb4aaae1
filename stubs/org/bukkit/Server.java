// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager(this);

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
