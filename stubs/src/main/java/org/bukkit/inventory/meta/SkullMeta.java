// Stand-in for the Bukkit API's SkullMeta: a head's owner, and the profile field where a server keeps its texture.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

public class SkullMeta extends ItemMeta {
	private String owner;
	/** Not in the API: plugins set it by reflection, as on a real server. */
	private GameProfile profile;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
