/*
 * Wraps database.yml in the plugin data folder, which stores saved locations under Loc, and adds a
 * static colour-code lookup into the main config.
 */
package telreRen;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Database {
	
    private File file = new File(Main.getM().getDataFolder(), "database.yml");

    /**
     * Loaded as soon as the object is built, after file, so Main.getM() must already be set.
     */
    private FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);

    /**
     * A missing file is created and seeded with an empty Loc section, then saved.
     */
    public Database() {
        if (!file.exists()) {
            try {
                file.createNewFile();
                Bukkit.getConsoleSender().sendMessage("O arquivo database.yml nao foi encontrado, criando-o");
                loadConfiguration();
            } catch (Exception e) {
            	Bukkit.getConsoleSender().sendMessage("Ocorreu um erro ao criar o arquivo database.yml");
            }
        }
    }
    public FileConfiguration getConfig() {
        return fileConfiguration;
    }
    public void saveConfig() {
        try {
            fileConfiguration.save(file);
        } catch (IOException e) {
        	Bukkit.getConsoleSender().sendMessage("Ocorreu um erro ao salvar o arquivo database.yml");
        }
    }
    
    public void loadConfiguration() {
    	getConfig().createSection("Loc");
    	saveConfig();
    }

    /**
     * Reads Config.<chave> from config.yml and turns & into §, so "&aOk" becomes "§aOk".
     */
    public static String get(String chave) {
		return Main.getM().getConfig().getString("Config." + chave).replace("&", "§");
	}
	
}
