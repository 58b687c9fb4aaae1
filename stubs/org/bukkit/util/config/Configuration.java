// Stand-in for the Bukkit server API, which no registry serves.
package org.bukkit.util.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private Map<?, ?> values = new HashMap<String, Object>();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() throws IOException {
		if (!file.exists()) {
			return;
		}
		try (InputStream stream = new FileInputStream(file)) {
			Object root = new Yaml().load(stream);
			if (root instanceof Map) {
				values = (Map<?, ?>) root;
			}
		}
	}

	/**
	 * Only top-level keys; Bukkit's path also walks dotted nested nodes.
	 */
	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
}
