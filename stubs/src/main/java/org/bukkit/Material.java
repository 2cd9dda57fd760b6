// Stand-in for the Bukkit API's Material: the item types the plugin uses.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_SWORD, STAINED_GLASS_PANE, SKULL_ITEM
}
