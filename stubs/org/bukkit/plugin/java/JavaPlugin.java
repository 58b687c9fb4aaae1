// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private Configuration configuration;

	/**
	 * Bukkit's initialize instead builds the configuration itself from the data folder.
	 */
	public void initialize(Server server, PluginDescriptionFile description, Configuration configuration) {
		this.server = server;
		this.description = description;
		this.configuration = configuration;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Configuration getConfiguration() {
		return configuration;
	}
}
