// Stand-in for the Bukkit API's Bukkit: the static door to the stand-in server, stub.Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

import stub.Server;

public final class Bukkit {

	public static CommandSender getConsoleSender() {
		return Server.CONSOLE;
	}

	public static PluginManager getPluginManager() {
		return Server.pluginManager;
	}

	/** In the order the players joined. */
	public static Collection<Player> getOnlinePlayers() {
		return Server.players.values();
	}

	public static Player getPlayerExact(String name) {
		return Server.players.get(name);
	}

	public static World getWorld(String name) {
		return Server.worlds.get(name);
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return Server.dispatch(sender, commandLine);
	}
}
