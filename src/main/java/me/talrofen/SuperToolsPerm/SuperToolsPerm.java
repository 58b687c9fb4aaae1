/*
 * Sets up the plugin. On enable it registers the player listener for interact events, loads the
 * Bukkit configuration and creates plugins/SuperTools/config.yml with a default "BlockDrops:
 * false" entry if that file is missing. The listener reads BlockDrops through the public config
 * field.
 */
package me.talrofen.SuperToolsPerm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class SuperToolsPerm extends JavaPlugin {

	/**
	 * Built with this instance, which the listener keeps in its static plugin field so it can read
	 * config later.
	 */
	private final SuperToolsPermPlayerListener playerListener = new SuperToolsPermPlayerListener(
			this);
	public Configuration config;
	public static SuperToolsPerm plugin;
	public static String plugindir = "plugins/SuperTools/";
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * A relative path, resolved against the server's working directory; it sits inside plugindir.
	 */
	public static File cfg = new File(plugindir + "config.yml");

	@Override
	public void onDisable() {
		logger.info("[SuperTools] SuperTools has been disabled!");

	}

	public void onEnable() {

		// Register our events
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLAYER_INTERACT, playerListener,
				Event.Priority.Normal, this);

		PluginDescriptionFile pdfFile = this.getDescription();
		config = getConfiguration();
		logger.info("[SuperToolsPerm] SuperToolsPerm version "
				+ pdfFile.getVersion() + " has been enabled!");

		// mkdir creates only the last directory level and its result is ignored, so an existing
		// folder is fine.
		new File(plugindir).mkdir();

		if (!cfg.exists()) {
			try {
				cfg.createNewFile();
				writeConfig();
				logger.info("[SuperTools] The config was made!");
			} catch (IOException e) {
				logger.info("[SuperTools] Error making the config!");
				e.printStackTrace();
			}
		}
	}

	public void writeConfig() {
		try {
			BufferedWriter writer = new BufferedWriter(
					new FileWriter(cfg, true));
			writer.write("#OPTIONS");
			writer.newLine();
			writer.newLine();
			writer.write("#BlockDrops");
			writer.newLine();
			writer.write("BlockDrops: false");
			writer.newLine();
			writer.flush();
			writer.close();
		} catch (IOException e1) {
			logger.info("[SuperTools] Cannot make the CFG File!");
		}

	}

}
