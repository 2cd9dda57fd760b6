/*
 * Builds one shared 27-slot menu and shows it to staff. The constructor fills the static inventory
 * once with filler panes and a teleport sword. open then shows that same inventory and refreshes
 * slot 13 with a head for the player currently in UserManager, or with a placeholder head when
 * nobody is. Clicks are handled by the listener, which recognises the menu by its title and the
 * sword by its display name, so both strings must stay identical to the ones it compares.
 */
package telreRen.inventarios;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import telreRen.api.ApiSkull;
import telreRen.managers.UserManager;

public class MenuGeral {
	/**
	 * Assigned only by the constructor, so open needs a MenuGeral to have been constructed first,
	 * because inv is null until then. Every viewer is shown this one instance.
	 */
	static Inventory inv;

	public MenuGeral() {
		// 27 slots make three rows of nine. The title is the exact text the listener's click
		// handler matches on.
		inv = Bukkit.createInventory(null, 27, "§7ScreenShare");

		// Slot 19, the second slot of the bottom row, holds the only entry the listener acts on.
		// Its display name must stay identical to the text compared there.
		ItemStack item19 = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta19 = item19.getItemMeta();
		meta19.setDisplayName("§6Ir para camarote");

		ArrayList<String> lore = new ArrayList<>();
		lore.add("§7Clique aqui para ir ao local");
		lore.add("§7que os suspeitos sao telados");
		meta19.setLore(lore);

		item19.setItemMeta(meta19);
		inv.setItem(19, item19);

		// Panes with data value 15 and the name "§6-" fill slots 0–9, 17, 18 and 20–26. That
		// covers the whole top row, both ends of the middle row and the bottom row except the
		// sword. Slots 10–12 and 14–16 stay empty around the head at 13.
		ItemStack item0 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta0 = item0.getItemMeta();
		meta0.setDisplayName("§6-");
		item0.setItemMeta(meta0);
		inv.setItem(0, item0);

		ItemStack item1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta1 = item1.getItemMeta();
		meta1.setDisplayName("§6-");
		item1.setItemMeta(meta1);
		inv.setItem(1, item1);

		ItemStack item2 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta2 = item2.getItemMeta();
		meta2.setDisplayName("§6-");
		item2.setItemMeta(meta2);
		inv.setItem(2, item2);

		ItemStack item3 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta3 = item3.getItemMeta();
		meta3.setDisplayName("§6-");
		item3.setItemMeta(meta3);
		inv.setItem(3, item3);

		ItemStack item4 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta4 = item4.getItemMeta();
		meta4.setDisplayName("§6-");
		item4.setItemMeta(meta4);
		inv.setItem(4, item4);

		ItemStack item5 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta5 = item5.getItemMeta();
		meta5.setDisplayName("§6-");
		item5.setItemMeta(meta5);
		inv.setItem(5, item5);

		ItemStack item6 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta6 = item6.getItemMeta();
		meta6.setDisplayName("§6-");
		item6.setItemMeta(meta6);
		inv.setItem(6, item6);

		ItemStack item7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta7 = item7.getItemMeta();
		meta7.setDisplayName("§6-");
		item7.setItemMeta(meta7);
		inv.setItem(7, item7);

		ItemStack item8 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta8 = item8.getItemMeta();
		meta8.setDisplayName("§6-");
		item8.setItemMeta(meta8);
		inv.setItem(8, item8);

		ItemStack item9 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta9 = item9.getItemMeta();
		meta9.setDisplayName("§6-");
		item9.setItemMeta(meta9);
		inv.setItem(9, item9);

		ItemStack item18 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta18 = item18.getItemMeta();
		meta18.setDisplayName("§6-");
		item18.setItemMeta(meta18);
		inv.setItem(18, item18);

		ItemStack item17 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta17 = item17.getItemMeta();
		meta17.setDisplayName("§6-");
		item17.setItemMeta(meta17);
		inv.setItem(17, item17);

		ItemStack item26 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta26 = item26.getItemMeta();
		meta26.setDisplayName("§6-");
		item26.setItemMeta(meta26);
		inv.setItem(26, item26);

		ItemStack item20 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta20 = item20.getItemMeta();
		meta20.setDisplayName("§6-");
		item20.setItemMeta(meta20);
		inv.setItem(20, item20);

		ItemStack item21 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta21 = item21.getItemMeta();
		meta21.setDisplayName("§6-");
		item21.setItemMeta(meta21);
		inv.setItem(21, item21);

		ItemStack item22 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta22 = item22.getItemMeta();
		meta22.setDisplayName("§6-");
		item22.setItemMeta(meta22);
		inv.setItem(22, item22);

		ItemStack item23 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta23 = item23.getItemMeta();
		meta23.setDisplayName("§6-");
		item23.setItemMeta(meta23);
		inv.setItem(23, item23);

		ItemStack item24 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta24 = item24.getItemMeta();
		meta24.setDisplayName("§6-");
		item24.setItemMeta(meta24);
		inv.setItem(24, item24);

		ItemStack item25 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta25 = item25.getItemMeta();
		meta25.setDisplayName("§6-");
		item25.setItemMeta(meta25);
		inv.setItem(25, item25);
	}

	public static void open(Player p) {
		// The inventory is opened before slot 13 is set. Because the view shows this same object,
		// the head placed afterwards still appears, and it replaces whatever an earlier call left
		// in that slot.
		p.openInventory(inv);
		// An empty map prints as "{}", so this branch runs only when someone is under screen
		// share.
		if (!UserManager.get().toString().equalsIgnoreCase("{}")) {
			// The enum ordinal is passed as the item's data value to select the player-head
			// variant. The owner name set below chooses whose skin it shows.
			ItemStack skullItem = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			SkullMeta skullMeta = (SkullMeta) skullItem.getItemMeta();
			// getEmSS returns a single key of the map, so with several players under screen share
			// the one shown depends on hash order.
			skullMeta.setOwner(UserManager.getEmSS());
			skullMeta.setDisplayName("§e" + UserManager.getEmSS());

			ArrayList<String> lore2 = new ArrayList<>();

			lore2.add("");
			// Blank lines at both ends of the lore frame the reason and the staff member recorded
			// for that same name.
			lore2.add("§7Motivo: §a" + UserManager.getMotivo(UserManager.getEmSS()));
			lore2.add("§7Staff Telando: §a" + UserManager.getCaraTelando(UserManager.getEmSS()));
			lore2.add("");

			skullMeta.setLore(lore2);

			skullItem.setItemMeta(skullMeta);

			inv.setItem(13, skullItem);
		} else {
			// With nobody under screen share, a textured head from ApiSkull fills the slot
			// instead, named to say the session is empty. Clicking it, like clicking the player
			// head, only hits the listener's blanket cancellation.
			ApiSkull cabecaURL = new ApiSkull();
			ItemStack headItem = cabecaURL
					.getSkull("http://textures.minecraft.net/texture/da2fde34d34c8588e58bfd790ce18025f7843399dee2ab4cedc2c0b463fd1e");
			SkullMeta headMeta = (SkullMeta) headItem.getItemMeta();
			headMeta.setDisplayName("§cNinguem na ScreenShare");
			headItem.setItemMeta(headMeta);

			inv.setItem(13, headItem);
		}

	}

}
