package telreRen.api;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

/**
 * Makes player heads that show the skin texture found at a URL.
 */
public class ApiSkull {
	
	/**
	 * The API has no setter for the texture, so a GameProfile holding it is set into the meta's
	 * "profile" field by reflection.
	 */
	public ItemStack getSkull(String url) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		
		String textura = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		profile.getProperties().put("textures", new Property("textures", Base64.getEncoder().encodeToString(textura.getBytes(StandardCharsets.UTF_8))));
		
		try {
			Field field = meta.getClass().getDeclaredField("profile");
			field.setAccessible(true);
			field.set(meta, profile);
		} catch (ReflectiveOperationException e) {
			Bukkit.getConsoleSender().sendMessage("Ocorreu um erro ao colocar a textura na cabeca");
		}
		skull.setItemMeta(meta);
		return skull;
	}

}
