/*
 * Stores and restores three named player positions, ss, camarote and saida, in database.yml. Each
 * set method copies the player's coordinates, yaw, pitch and world name under Loc.<name> and saves
 * the file at once. Each teleport method rebuilds a Location from those same keys and moves the
 * given player there.
 */
package telreRen.api;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

import telreRen.Main;

public class ApiLocation {
	
	/**
	 * Example: a player at x=10.5, y=64, z=-3.2, yaw 90, pitch 0 in world "world" writes
	 * Loc.ss.X=10.5 through Loc.ss.WORLD="world", and saveConfig follows so the spot survives a
	 * restart.
	 */
	public static void setSS(Player p) {
		Location loc = p.getLocation();
		
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float yaw = loc.getYaw();
		float pitch = loc.getPitch();
		String world = loc.getWorld().getName();
		
		Main.getDataBase().getConfig().set("Loc.ss.X", x);
		Main.getDataBase().getConfig().set("Loc.ss.Y", y);
		Main.getDataBase().getConfig().set("Loc.ss.Z", z);
		Main.getDataBase().getConfig().set("Loc.ss.YAW", yaw);
		Main.getDataBase().getConfig().set("Loc.ss.PITCH", pitch);
		Main.getDataBase().getConfig().set("Loc.ss.WORLD", world);
		Main.getDataBase().saveConfig();
	}
	
	/**
	 * Yaw and pitch were stored as floats but are read with getDouble and cast back; a missing
	 * number key reads as 0.
	 */
	public static void teleportSS(Player p) {
		double x = Main.getDataBase().getConfig().getDouble("Loc.ss.X");
		double y = Main.getDataBase().getConfig().getDouble("Loc.ss.Y");
		double z = Main.getDataBase().getConfig().getDouble("Loc.ss.Z");
		float yaw = (float) Main.getDataBase().getConfig().getDouble("Loc.ss.YAW");
		float pitch = (float) Main.getDataBase().getConfig().getDouble("Loc.ss.PITCH");
		// The world is looked up by the stored name, so it must be loaded under that same name.
		World world = Bukkit.getWorld(Main.getDataBase().getConfig().getString("Loc.ss.WORLD"));
		// The four-argument constructor leaves yaw and pitch at zero, hence the setters below.
		Location loc = new Location(world, x, y, z);
		
		loc.setYaw(yaw);
		loc.setPitch(pitch);
		p.teleport(loc);
	}
	
	/**
	 * Same layout as setSS under Loc.camarote, the spot for the staff member who runs /ss puxar.
	 */
	public static void setCamarote(Player p) {
		Location loc = p.getLocation();
		
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float yaw = loc.getYaw();
		float pitch = loc.getPitch();
		String world = loc.getWorld().getName();
		
		Main.getDataBase().getConfig().set("Loc.camarote.X", x);
		Main.getDataBase().getConfig().set("Loc.camarote.Y", y);
		Main.getDataBase().getConfig().set("Loc.camarote.Z", z);
		Main.getDataBase().getConfig().set("Loc.camarote.YAW", yaw);
		Main.getDataBase().getConfig().set("Loc.camarote.PITCH", pitch);
		Main.getDataBase().getConfig().set("Loc.camarote.WORLD", world);
		Main.getDataBase().saveConfig();
	}
	
	/**
	 * Mirror of teleportSS for the Loc.camarote keys.
	 */
	public static void teleportCamarote(Player p) {
		double x = Main.getDataBase().getConfig().getDouble("Loc.camarote.X");
		double y = Main.getDataBase().getConfig().getDouble("Loc.camarote.Y");
		double z = Main.getDataBase().getConfig().getDouble("Loc.camarote.Z");
		float yaw = (float) Main.getDataBase().getConfig().getDouble("Loc.camarote.YAW");
		float pitch = (float) Main.getDataBase().getConfig().getDouble("Loc.camarote.PITCH");
		World world = Bukkit.getWorld(Main.getDataBase().getConfig().getString("Loc.camarote.WORLD"));
		Location loc = new Location(world, x, y, z);
		
		loc.setYaw(yaw);
		loc.setPitch(pitch);
		p.teleport(loc);
	}
	
	/**
	 * Same layout under Loc.saida, where both players are sent when /ss retirar ends a session.
	 */
	public static void setSaida(Player p) {
		Location loc = p.getLocation();
		
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		float yaw = loc.getYaw();
		float pitch = loc.getPitch();
		String world = loc.getWorld().getName();
		
		Main.getDataBase().getConfig().set("Loc.saida.X", x);
		Main.getDataBase().getConfig().set("Loc.saida.Y", y);
		Main.getDataBase().getConfig().set("Loc.saida.Z", z);
		Main.getDataBase().getConfig().set("Loc.saida.YAW", yaw);
		Main.getDataBase().getConfig().set("Loc.saida.PITCH", pitch);
		Main.getDataBase().getConfig().set("Loc.saida.WORLD", world);
		Main.getDataBase().saveConfig();
	}
	
	/**
	 * Mirror of teleportSS for the Loc.saida keys.
	 */
	public static void teleportSaida(Player p) {
		double x = Main.getDataBase().getConfig().getDouble("Loc.saida.X");
		double y = Main.getDataBase().getConfig().getDouble("Loc.saida.Y");
		double z = Main.getDataBase().getConfig().getDouble("Loc.saida.Z");
		float yaw = (float) Main.getDataBase().getConfig().getDouble("Loc.saida.YAW");
		float pitch = (float) Main.getDataBase().getConfig().getDouble("Loc.saida.PITCH");
		World world = Bukkit.getWorld(Main.getDataBase().getConfig().getString("Loc.saida.WORLD"));
		Location loc = new Location(world, x, y, z);
		
		loc.setYaw(yaw);
		loc.setPitch(pitch);
		p.teleport(loc);
	}

}
