// The stand-in server, the host's part: loads the plugin, then runs the console lines the README lists.
package stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import com.mojang.authlib.GameProfile;

public class Server {
	public static final CommandSender CONSOLE = new CommandSender("CONSOLE");
	public static final Map<String, Player> players = new LinkedHashMap<>();
	public static final Map<String, World> worlds = new HashMap<>();
	public static PluginManager pluginManager;
	private static JavaPlugin plugin;

	/** Takes the plugin jar; "stop" or the end of input stops the server. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				line(line.trim());
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
		stop();
	}

	/** Starts the plugin whose plugin.yml the loader holds, with its data folder plugins/<name>. */
	public static void load(ClassLoader loader) throws Exception {
		players.clear();
		worlds.clear();
		worlds.put("world", new World("world"));
		pluginManager = new PluginManager();
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File("plugins", description.getName()), loader);
		plugin.onEnable();
	}

	public static void stop() {
		plugin.onDisable();
	}

	public static boolean dispatch(CommandSender sender, String commandLine) {
		System.out.println(sender.getName() + " issued server command: /" + commandLine);
		String[] words = commandLine.split(" ");
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void line(String line) throws Exception {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			// Fires no PlayerJoinEvent, unlike Bukkit, and always puts the player at 0 64 0 in
			// world.
			players.put(words[1], new Player(words[1], new Location(worlds.get("world"), 0, 64, 0)));
			System.out.println(words[1] + " joined the game");
			return;
		}
		if (!Arrays.asList("op", "chat", "move", "break", "place", "click", "look", "quit").contains(words[0])) {
			dispatch(CONSOLE, line);
			return;
		}
		Player player = words.length > 1 ? players.get(words[1]) : null;
		if (player == null) {
			System.out.println("No such player online");
			return;
		}
		Inventory open = player.getOpenInventory();
		if (open == null && (words[0].equals("click") || words[0].equals("look"))) {
			System.out.println(words[1] + " has no inventory open");
			return;
		}
		switch (words[0]) {
		case "op":
			player.setOp(true);
			System.out.println("Made " + words[1] + " a server operator");
			break;
		case "chat":
			String text = line.substring(words[0].length() + words[1].length() + 2);
			if (!text.startsWith("/")) {
				// Plain chat fires no event here, unlike Bukkit's AsyncPlayerChatEvent, so
				// listeners never see it.
				System.out.println("<" + words[1] + "> " + text);
			} else if (!fire(new PlayerCommandPreprocessEvent(player, text))) {
				dispatch(player, text.substring(1));
			}
			break;
		case "move":
			Location from = player.getLocation();
			Location to = new Location(worlds.computeIfAbsent(words[2], World::new), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]),
					words.length > 7 ? Float.parseFloat(words[6]) : from.getYaw(), words.length > 7 ? Float.parseFloat(words[7]) : from.getPitch());
			player.teleport(fire(new PlayerMoveEvent(player)) ? from : to);
			break;
		case "break":
			fire(new BlockBreakEvent(player));
			break;
		case "place":
			fire(new BlockPlaceEvent(player));
			break;
		case "click":
			fire(new InventoryClickEvent(player, open, Integer.parseInt(words[2])));
			break;
		case "look":
			for (int slot = 0; slot < open.getSize(); slot++) {
				look(player, slot, open.getItem(slot));
			}
			break;
		case "quit":
			fire(new PlayerQuitEvent(player));
			players.remove(words[1]);
			System.out.println(words[1] + " left the game");
		}
	}

	/** Prints the event's name, and whether the plugin cancelled it. */
	private static boolean fire(Event event) throws ReflectiveOperationException {
		pluginManager.callEvent(event);
		System.out.println("[" + event.getPlayer().getName() + "] " + event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : ""));
		return event.isCancelled();
	}

	private static void look(Player player, int slot, ItemStack item) throws ReflectiveOperationException {
		if (item == null) {
			return;
		}
		ItemMeta meta = item.getItemMeta();
		String text = slot + ": " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount() + " " + meta.getDisplayName() + " " + meta.getLore();
		if (meta instanceof SkullMeta) {
			Field field = SkullMeta.class.getDeclaredField("profile");
			field.setAccessible(true);
			GameProfile profile = (GameProfile) field.get(meta);
			text += " owner " + ((SkullMeta) meta).getOwner() + (profile == null ? "" : " texture " + profile.getProperties().get("textures").getValue());
		}
		System.out.println("[" + player.getName() + "] " + text);
	}
}
