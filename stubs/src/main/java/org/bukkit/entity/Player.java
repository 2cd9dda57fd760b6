// Stand-in for the Bukkit API's Player: a player on the stand-in server; what reaches them is printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private Location location;
	private Inventory openInventory;
	private boolean op;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	/** Permissions no plugin.yml declares are for ops only, as in Bukkit. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		print("teleport " + location);
		return true;
	}

	public void sendTitle(String title, String subtitle) {
		print("title " + title + " | " + subtitle);
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		print("open " + inventory.getTitle());
	}

	public void closeInventory() {
		openInventory = null;
		print("close");
	}

	/** The inventory this player has open, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}
}
