// Stand-in for the Bukkit API's JavaPlugin: the plugin's data folder, config.yml, plugin.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader loader;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	/** Called by the stand-in server before onEnable, as Bukkit's loader does. */
	public void init(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
		description.getCommands().forEach((name, keys) -> commands.put(name, new Command((String) keys.get("usage"))));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/** Declared in plugin.yml under that name, or null. */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	/** The data folder's config.yml, with the bundled one's values for the keys it lacks. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			config.setDefaults(YamlConfiguration.loadConfiguration(loader.getResourceAsStream("config.yml")));
		}
		return config;
	}

	/** Copies the bundled config.yml into the data folder when that has none. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = loader.getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
