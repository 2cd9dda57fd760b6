/*
 * Plugin entry point: on enable it stores itself in a static field, writes the default config,
 * registers the /ss and /screenshare executors and the listener, then builds the shared Database,
 * UserManager and MenuGeral, which other classes reach through static getters.
 */
package telreRen;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

import telreRen.commands.CommandScreenShare;
import telreRen.events.ListernerScreenShare;
import telreRen.inventarios.MenuGeral;
import telreRen.managers.UserManager;

public class Main extends JavaPlugin {
	
	static Main m;
	static Database database;
	static UserManager manager;
	static MenuGeral geral;
	CommandSender sc = Bukkit.getConsoleSender();
	
	/**
	 * m is set first because Database reads Main.getM() while its fields initialize.
	 */
	public void onEnable() { m = this;
		load();
		database = new Database();
		manager = new UserManager();
		geral = new MenuGeral();
		sc.sendMessage("§b====================");
		sc.sendMessage("§a" + getDescription().getName() +" §eplugin iniciado com sucesso");
		sc.sendMessage("§aVersao: §e" + getDescription().getVersion());
		sc.sendMessage("§aCriador: §eAutor#0000");
		sc.sendMessage("§b====================");
	}
	
	public void onDisable() {
		sc.sendMessage("§b====================");
		sc.sendMessage("§asScreenShare §eplugin desligado com sucesso");
		sc.sendMessage("§aVersao: §e" + getDescription().getVersion());
		sc.sendMessage("§aCriador: §eAutor#0000");
		sc.sendMessage("§b====================");
	}
	
	private void load() {
		// saveDefaultConfig only writes config.yml when it is absent, so existing edits are kept.
		getConfig().options().copyDefaults(false);
		saveDefaultConfig();
		getCommand("ss").setExecutor(new CommandScreenShare());
		getCommand("screenshare").setExecutor(new CommandScreenShare());
		Bukkit.getPluginManager().registerEvents(new ListernerScreenShare(), this);
	}
	
	public static Main getM() {
		return m;
	}
	
	public static Database getDataBase() {
		return database;
	}

}
