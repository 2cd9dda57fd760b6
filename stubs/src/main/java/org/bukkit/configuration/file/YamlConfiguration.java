// Stand-in for the Bukkit API's YamlConfiguration: loads a FileConfiguration through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws out of here, where Bukkit logs it and returns an empty
		// configuration.
		Map<String, Object> root = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		if (root != null) {
			config.root = root;
		}
		return config;
	}
}
