/*
 * Handles /ss and /screenshare for players only: with no argument it opens the menu, and
 * subcommands start a session (puxar), end it (retirar) or save the three locations. A session
 * teleports the target and the sender, records them in UserManager and broadcasts a title and chat
 * lines from config.yml to everyone online. Returning false makes Bukkit show the command's usage.
 */
package telreRen.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import telreRen.Database;
import telreRen.Main;
import telreRen.api.ApiLocation;
import telreRen.inventarios.MenuGeral;
import telreRen.managers.UserManager;

public class CommandScreenShare implements CommandExecutor {

	@Override
	public boolean onCommand(final CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cComando apenas para jogadores");
			return true;
		}
		Player p = (Player) sender;
		if(args.length == 0) {
			MenuGeral.open(p);
			return true;
		}
		if(args[0].equalsIgnoreCase("puxar")) {
			if(!p.hasPermission("telreren.puxar")) {
				return false;
			}
			if(args.length == 1) {
				p.sendMessage("§c§lERRO §cUse §7/ss puxar <nick> <motivo>");
					return true;
			}
			final Player target = Bukkit.getPlayerExact(args[1]);
			// With an online target but no reason this prints usage; an unknown nick reports a
			// missing player whatever the argument count.
			if(args.length == 2 || target == null) {
				if(target != null) {
					p.sendMessage("§c§lERRO §cUse §7/ss puxar <nick> <motivo>"); return true;
				} else { p.sendMessage("§c§lERRO §7Player inexistente"); return true; }
			}
			// Only the third word is kept, so /ss puxar <nick> usando hack stores just "usando".
			final String motivo = args[2];
			if(Main.getDataBase().getConfig().contains("Loc.camarote") && Main.getDataBase().getConfig().contains("Loc.ss") && Main.getDataBase().getConfig().contains("Loc.saida")) {
				// Proceeds only when the string form of UserManager.get() is "{}", as an empty
				// Java Map prints, so a new pull is refused while anyone is recorded.
				if(UserManager.get().toString().equalsIgnoreCase("{}")) {
					ApiLocation.teleportSS(target);
					ApiLocation.teleportCamarote(p);
					UserManager.setCaraTelando(target.getName(), p.getName());
					UserManager.setMotivo(target.getName(), motivo);
					for(Player tds : Bukkit.getOnlinePlayers()) {
						tds.sendTitle(Database.get("title"), Database.get("subTitle").replace("{player}", target.getName()));
						for(String msg : Main.getM().getConfig().getStringList("mensagem")) {
							tds.sendMessage(msg.replace("&", "§"));
						}
					}
					return true;
				} else { p.sendMessage("§c§lERRO §cJa tem player em ScreenShare, aguarde"); }
				} else { p.sendMessage("§c§lERRO §c Defina as localizações"); }
			} else if(args[0].equalsIgnoreCase("setss")) {
				if(args.length == 1 && p.hasPermission("telreren.set")) {
					ApiLocation.setSS(p);
					p.sendMessage("§a§lSUCESSO §aLocalização setada");
					return true;
				}
			} else if(args[0].equalsIgnoreCase("setcamarote")) {
				if(args.length == 1 && p.hasPermission("telreren.set")) {
					ApiLocation.setCamarote(p);
					p.sendMessage("§a§lSUCESSO §aLocalização setada");
					return true;
				}
			} else if(args[0].equalsIgnoreCase("retirar")) {
				if(!p.hasPermission("telreren.retirar")) {
					return false;
				}
				if(args.length == 1) {
					p.sendMessage("§c§lERRO §cUse §7/ss retirar <nick>");
					return true;
				}
				
				final Player target = Bukkit.getPlayerExact(args[1]);
				// More than two arguments skip this block and end at the final return false.
				if(args.length == 2) {
					if(target != null) {
						if(UserManager.verificar(target.getName())) {
							UserManager.remove(target.getName());
							ApiLocation.teleportSaida(target);
							// Both the target and the staff member are sent to the saida spot.
							ApiLocation.teleportSaida(p);
							p.sendMessage("§a§lSUCESSO §aPlayer removido da ScreenShare");
							for(Player tds : Bukkit.getOnlinePlayers()) {
								tds.sendTitle(Database.get("titleSAIR"), Database.get("subTitleSAIR").replace("{player}", target.getName()));
								for(String msg : Main.getM().getConfig().getStringList("mensagemSAIR")) {
									tds.sendMessage(msg.replace("&", "§"));
								}
							}
							return true;
						} else { p.sendMessage("§c§lERRo §cEste player não esta em ScreenShare"); }
					} else { p.sendMessage("§c§lERRO §cPlayer inexistente"); }
				}
			} else if(args[0].equalsIgnoreCase("setsaida")) {
				// This one checks telreren.saida, not telreren.set.
				if(args.length == 1 && p.hasPermission("telreren.saida")) {
					ApiLocation.setSaida(p);
					p.sendMessage("§a§lSUCESSO §aLocalização setada");
					return true;
				}
			}
		// Reached by unknown subcommands, set commands with extra arguments or without permission,
		// and by puxar and retirar error branches that print a message without returning, so usage
		// is shown as well.
		return false;
		}
	}
