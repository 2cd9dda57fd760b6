/*
 * Enforces the restrictions on players under screen share, meaning names held as keys in
 * UserManager, and handles clicks in the menu that MenuGeral builds. Block breaking, block placing
 * and movement are cancelled, each behind its own config flag. Commands are blocked either
 * entirely or by a configured list. A player who quits while under screen share triggers a
 * configured console command and a broadcast title and message lines, and then every UserManager
 * entry is wiped. Each handler reads the plugin config on every event rather than caching it.
 */
package telreRen.events;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import telreRen.Database;
import telreRen.Main;
import telreRen.api.ApiLocation;
import telreRen.managers.UserManager;

public class ListernerScreenShare implements Listener {

	@EventHandler
	public void aoQuebrarBloco(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// The config flag is tested before the lookup, so with the flag off no player is affected
		// at all.
		if (Main.getM().getConfig().getBoolean("Utilidades.bloquear_quebrar_bloco")) {
			if (UserManager.verificar(p.getName())) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void aoColocarBloco(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (Main.getM().getConfig().getBoolean("Utilidades.bloquear_colocar_bloco")) {
			if (UserManager.verificar(p.getName())) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void aoMovimentar(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (Main.getM().getConfig().getBoolean("Utilidades.bloquear_mover")) {
			if (UserManager.verificar(p.getName())) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void aoSair(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Only a player held in UserManager triggers the quit handling; anyone else leaves without
		// effect.
		if (!UserManager.verificar(p.getName()))
			return;
		// Every {player} in the configured command becomes the quitting name, e.g. "ban {player}"
		// for player Steve runs "ban Steve" as the console.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
				Main.getM().getConfig().getString("Config.comando").replace("{player}", p.getName()));
		for (Player tds : Bukkit.getOnlinePlayers()) {
			tds.sendTitle(Database.get("titleSAIRSERVER"),Database.get("subTitleSAIRSERVER").replace("{player}", p.getName()));
			// Each online player gets the title and then every configured line, with & turned into
			// the section sign used for colour codes.
			for (String msg : Main.getM().getConfig().getStringList("mensagemSAIRSERVER")) {
				tds.sendMessage(msg.replace("&", "§"));
			}
		}
		// clear empties both maps entirely, so everyone under screen share is released, not only
		// the player who left.
		UserManager.clear();
	}

	@EventHandler
	public void aoComando(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		if (!UserManager.verificar(p.getName()))
			return;
		String msg = e.getMessage();

		if (Main.getM().getConfig().getBoolean("Utilidades.bloquear_comandos")) {
			if (Main.getM().getConfig().getBoolean("Utilidades.bloquear_todos_comandos")) {
				// With all commands blocked, any message beginning with "/" is cancelled and the
				// configured list is never consulted.
				if (msg.startsWith("/")) {
					e.setCancelled(true);
					p.sendMessage("§cNao pode digita comando em ScreenShare");
				}
			} else {
				for (String list : Main.getM().getConfig().getStringList("Utilidades.comandos_bloquados")) {
					// Matches the whole message or its first words, ignoring case, so "/spawn" in the
					// list also blocks "/spawn home" but not "/spawnpoint".
					if ((msg + " ").regionMatches(true, 0, list + " ", 0, list.length() + 1)) {
						e.setCancelled(true);
						p.sendMessage("§cNao pode digita comando em ScreenShare");
					}
				}
			}
		}
	}

	@EventHandler
	public void aoClicar(InventoryClickEvent e) {

		if (e.getWhoClicked() instanceof Player) {
			// The title must equal the one MenuGeral gives its inventory. Every click in it is
			// cancelled before the item checks, so nothing can be moved out, even from empty
			// slots.
			if (e.getInventory().getTitle().equals("§7ScreenShare")) {
				e.setCancelled(true);
				if (e.getCurrentItem() == null)
					return;
				if (e.getCurrentItem().getType() == Material.AIR)
					return;
				Player p = (Player) e.getWhoClicked();

				// The literal is compared first, so a null display name yields false instead of
				// throwing. The text matches the sword that MenuGeral puts in slot 19.
				if ("§6Ir para camarote".equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					// A HashMap prints as "{}" only when it is empty, so this tests whether anyone
					// is under screen share.
					if (!UserManager.get().toString().equalsIgnoreCase("{}")) {
						ApiLocation.teleportCamarote(p);
						p.sendMessage("§a§lSUCESSO §aVoce foi teleportado para camarote da §cScreenShare");
					} else {
						p.sendMessage("§c§lERRO §cNão ha ninguem em ScreenShare");
						p.closeInventory();
					}
				}
			}
		}

	}

}
