// Stand-in for the Bukkit API: a config.yml read with SnakeYAML.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Object root;

	public FileConfiguration(Object root) {
		this.root = root;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	// Follows a dotted path such as helpme-ask.1, whose YAML key 1 is a number.
	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			Object next = null;
			if (value instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
					if (String.valueOf(entry.getKey()).equals(key)) {
						next = entry.getValue();
					}
				}
			}
			value = next;
		}
		return value;
	}
}
