// Stand-in for Bukkit's FileConfiguration: YAML values, with defaults for the keys they lack.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	final Map<String, Object> values, defaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public String getString(String path) {
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value == null ? null : value.toString();
	}
}
