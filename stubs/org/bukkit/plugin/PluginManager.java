// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class PluginManager {
	private final Server server;
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<Event.Type, List<Listener>>(
			Event.Type.class);

	public PluginManager(Server server) {
		this.server = server;
	}

	// Loads the plug-in that plugin.yml on the class path names, with its
	// configuration plugins/<name>/config.yml read as it is now
	public Plugin loadPlugin() throws IOException, ReflectiveOperationException {
		ClassLoader loader = getClass().getClassLoader();
		PluginDescriptionFile description;
		try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader)
				.getDeclaredConstructor().newInstance();
		new File("plugins").mkdir();
		Configuration configuration = new Configuration(new File("plugins/"
				+ description.getName() + "/config.yml"));
		configuration.load();
		plugin.initialize(server, description, configuration);
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}

	/**
	 * Priority and plugin are ignored here, unlike Bukkit, which orders listeners by priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		if (!listeners.containsKey(type)) {
			listeners.put(type, new ArrayList<Listener>());
		}
		listeners.get(type).add(listener);
	}

	public void callEvent(Event event) {
		if (!listeners.containsKey(event.getType())) {
			return;
		}
		// Every listener is cast to PlayerListener here, unlike Bukkit, which dispatches by event
		// type.
		for (Listener listener : listeners.get(event.getType())) {
			((PlayerListener) listener).onPlayerInteract((PlayerInteractEvent) event);
		}
	}
}
