// Stand-in for the Bukkit API's SkullType: the ordinal is the head's data value, PLAYER is 3.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
