package telreRen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Comparator;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.FileConfiguration;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stub.Server;
import telreRen.managers.UserManager;

/**
 * Runs the plugin as the stand-in server loads it, with the server's console lines.
 */
public class ScreenShareTest {
	/**
	 * Must match the folder Server.load derives, plugins/ plus the name in plugin.yml, or the file
	 * checks and the cleanup miss it; the path is relative to the working directory.
	 */
	static final File pasta = new File("plugins/sScreenShare");
	/**
	 * Shared by every test: iniciar points System.out at it, and console resets it before each
	 * batch so a result holds only that batch's output.
	 */
	static final ByteArrayOutputStream saida = new ByteArrayOutputStream();

	@BeforeEach
	void iniciar() throws Exception {
		// Deletes in reverse order so each file goes before the folder holding it, since
		// File.delete fails on a folder that is not empty; otherwise an earlier test's
		// database.yml would hand later tests saved locations.
		if (pasta.exists()) {
			Files.walk(pasta.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		// All that the stubs print goes through System.out, so players' messages, event lines and
		// command logs all land here; UTF-8 keeps § and accented text intact for the decode in
		// console.
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		Server.load(getClass().getClassLoader());
	}

	static String console(String... linhas) throws Exception {
		saida.reset();
		for (String linha : linhas) {
			Server.line(linha);
		}
		return new String(saida.toByteArray(), StandardCharsets.UTF_8);
	}

	static int contar(String texto, String parte) {
		// Limit -1 keeps trailing empty pieces, so n matches always give n + 1 pieces, even at the
		// end: "xax" split on "x" gives "", "a", "", a count of 2. Pattern.quote stops [ and | in
		// a part from acting as regex.
		return texto.split(Pattern.quote(parte), -1).length - 1;
	}

	/** A (op), B and C online, the ss spot at 1 2 3, the camarote at 4 5 6 and the saida at 7 8 9; A pulls B. */
	static String puxado() throws Exception {
		// Every move uses yaw 90 and pitch 45 so saved angles can be checked. A is made op first
		// because the Player stub grants permissions only to ops.
		return console("join A", "op A", "join B", "join C", "move A world 1 2 3 90 45", "chat A /ss setss", "move A world 4 5 6 90 45",
				"chat A /ss setcamarote", "move A world 7 8 9 90 45", "chat A /ss setsaida", "chat A /ss puxar B hack");
	}

	/** Each one gets the title and subtitle about B, then every line of the message, for "", "SAIR" or "SAIRSERVER". */
	static void todosRecebem(String texto, String tipo, String... nomes) {
		for (String nome : nomes) {
			// The title line as Player.sendTitle prints it, title then " | " then the subtitle
			// with {player} as B; tipo "SAIR" reads titleSAIR and subTitleSAIR.
			String esperado = "[" + nome + "] title " + Database.get("title" + tipo) + " | " + Database.get("subTitle" + tipo).replace("{player}", "B");
			// Each config line must follow on its own line with & turned into §, so the block has
			// to arrive unbroken and in this order.
			for (String msg : Main.getM().getConfig().getStringList("mensagem" + tipo)) {
				esperado += "\n[" + nome + "] " + msg.replace("&", "§");
			}
			assertTrue(texto.contains(esperado), esperado);
		}
	}

	@Test
	void iniciaECriaArquivosEComandos() throws Exception {
		assertTrue(new File(pasta, "config.yml").exists());
		// database.yml has to exist with a Loc key right after enable, before any location is set.
		assertTrue(new String(Files.readAllBytes(new File(pasta, "database.yml").toPath()), StandardCharsets.UTF_8).contains("Loc"));
		// The bare "ss" line is dispatched as the console, which gets the players-only error; the
		// count of 2 needs both /ss and /screenshare to open the menu.
		String texto = console("join A", "chat A /ss", "chat A /screenshare", "ss");
		assertEquals(2, contar(texto, "[A] open §7ScreenShare"));
		assertTrue(texto.contains("[CONSOLE] §cComando apenas para jogadores"));
	}

	@Test
	void menuSemNinguemEmScreenShare() throws Exception {
		String texto = console("join A", "chat A /ss", "look A");
		// Nineteen panes of data value 15 fill the menu around the head in slot 13 and the sword
		// in slot 19.
		assertEquals(19, contar(texto, "STAINED_GLASS_PANE:15"));
		assertTrue(texto.contains("[A] 19: DIAMOND_SWORD:0 x1 §6Ir para camarote"));
		// Compared as the Base64 of this exact JSON, so any change in its spacing or quoting fails
		// the check.
		String url = "{\"textures\":{\"SKIN\":{\"url\":\"http://textures.minecraft.net/texture/da2fde34d34c8588e58bfd790ce18025f7843399dee2ab4cedc2c0b463fd1e\"}}}";
		assertTrue(texto.contains("[A] 13: SKULL_ITEM:3 x1 §cNinguem na ScreenShare null owner null texture "
				+ Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	void definirLocaisSobreviveAoReinicio() throws Exception {
		// Three successes come from puxado; the two usage lines come from B, who is not op, and
		// from A's "setsaida x" with its extra argument.
		String texto = puxado() + console("chat B /ss setcamarote", "chat A /ss setsaida x");
		assertEquals(3, contar(texto, "§a§lSUCESSO §aLocalização setada"));
		assertEquals(2, contar(texto, "/ss [puxar <nick> <motivo> | retirar <nick> | setss | setcamarote | setsaida]"));
		// A new plugin instance reads the same data folder, so these checks see what was written
		// to database.yml.
		Server.stop();
		Server.load(getClass().getClassLoader());
		FileConfiguration database = Main.getDataBase().getConfig();
		String[] locais = { "ss", "camarote", "saida" };
		for (int i = 0; i < 3; i++) {
			// Spot i was set at 3i+1, 3i+2, 3i+3: ss at 1 2 3, camarote at 4 5 6, saida at 7 8 9.
			assertEquals(3 * i + 1, database.getDouble("Loc." + locais[i] + ".X"));
			assertEquals(3 * i + 3, database.getDouble("Loc." + locais[i] + ".Z"));
			assertEquals(45, database.getDouble("Loc." + locais[i] + ".PITCH"));
			assertEquals("world", database.getString("Loc." + locais[i] + ".WORLD"));
		}
	}

	@Test
	void puxarSuspeito() throws Exception {
		// Pulling is refused before any location is set; B gets the usage; the four malformed or
		// unknown-player lines share out two syntax errors and two Player inexistente.
		String texto = console("join A", "op A", "join B", "chat A /ss puxar B hack", "chat B /ss puxar A x", "chat A /ss puxar", "chat A /ss puxar Z", "chat A /ss puxar Z hack",
				"chat A /ss puxar B");
		assertTrue(texto.contains("[A] §c§lERRO §c Defina as localizações"));
		assertEquals(1, contar(texto, "[B] /ss [puxar"));
		assertEquals(2, contar(texto, "[A] §c§lERRO §cUse §7/ss puxar <nick> <motivo>"));
		assertEquals(2, contar(texto, "[A] §c§lERRO §7Player inexistente"));

		texto = puxado();
		// B lands at the ss spot first, then A at the camarote.
		assertTrue(texto.contains("[B] teleport world 1.0 2.0 3.0 90.0 45.0\n[A] teleport world 4.0 5.0 6.0 90.0 45.0"));
		todosRecebem(texto, "", "A", "B", "C");
		// No usage line means every /ss in puxado returned true.
		assertFalse(texto.contains("/ss ["));
		assertEquals("A", UserManager.getCaraTelando("B"));
		assertEquals("hack", UserManager.getMotivo("B"));
		// Only one suspect at a time: a second pull while B is held is refused.
		assertTrue(console("chat A /ss puxar C outro").contains("[A] §c§lERRO §cJa tem player em ScreenShare, aguarde"));
	}

	@Test
	void retirarSuspeito() throws Exception {
		puxado();
		String texto = console("chat A /ss retirar B");
		// Both go to the saida spot, B first, and the success message follows both teleports.
		assertTrue(texto.contains("[B] teleport world 7.0 8.0 9.0 90.0 45.0\n[A] teleport world 7.0 8.0 9.0 90.0 45.0\n[A] §a§lSUCESSO §aPlayer removido da ScreenShare"));
		todosRecebem(texto, "SAIR", "A", "B", "C");
		assertFalse(texto.contains("/ss ["));
		assertFalse(UserManager.verificar("B"));

		texto = console("chat A /ss retirar B", "chat A /ss retirar Z", "chat A /ss retirar", "chat C /ss retirar B");
		// The ERRo spelling is matched as the plugin prints it; C, not op, gets the usage.
		assertTrue(texto.contains("[A] §c§lERRo §cEste player não esta em ScreenShare"));
		assertTrue(texto.contains("[A] §c§lERRO §cPlayer inexistente"));
		assertTrue(texto.contains("[A] §c§lERRO §cUse §7/ss retirar <nick>"));
		assertTrue(texto.contains("[C] /ss [puxar"));
	}

	@Test
	void menuComSuspeito() throws Exception {
		puxado();
		// The lore prints as the list's toString, so its blank first and last entries show as
		// empty items between commas.
		assertTrue(console("chat C /ss", "look C").contains("[C] 13: SKULL_ITEM:3 x1 §eB [, §7Motivo: §ahack, §7Staff Telando: §aA, ] owner B"));
	}

	@Test
	void espadaDoMenu() throws Exception {
		String texto = console("join A", "chat A /ss", "click A 0", "click A 19");
		// Clicks on a pane and on the sword are both cancelled; with nobody pulled the sword gives
		// the error and then closes the menu.
		assertEquals(2, contar(texto, "[A] InventoryClickEvent cancelled"));
		assertTrue(texto.contains("[A] §c§lERRO §cNão ha ninguem em ScreenShare\n[A] close"));

		puxado();
		assertTrue(console("chat C /ss", "click C 19").contains("[C] teleport world 4.0 5.0 6.0 90.0 45.0\n[C] §a§lSUCESSO §aVoce foi teleportado"));
	}

	@Test
	void restricoesDoSuspeito() throws Exception {
		puxado();
		// C is not held, so its break, place and move pass; exactly one of B's two commands is
		// cancelled, with the warning printed right before the event line.
		String texto = console("break C", "place C", "move C world 0 0 0", "chat C /spawn", "chat B /SPAWN home", "chat B /spawnpoint");
		assertEquals(1, contar(texto, "cancelled"));
		assertTrue(texto.contains("[B] §cNao pode digita comando em ScreenShare\n[B] PlayerCommandPreprocessEvent cancelled"));

		FileConfiguration config = Main.getM().getConfig();
		// Changes only the loaded configuration in memory; nothing reloads it, so the plugin must
		// read these flags on each event.
		config.set("Utilidades.bloquear_todos_comandos", true);
		assertTrue(console("chat B /ss").contains("cancelled"));
		// The flags are never reset, so each case runs with the earlier ones already off;
		// bloquear_todos_comandos stays true, yet /spawn must pass once bloquear_comandos is
		// false.
		String[][] casos = { { "quebrar_bloco", "break B" }, { "colocar_bloco", "place B" }, { "mover", "move B world 0 0 0" }, { "comandos", "chat B /spawn" } };
		for (String[] caso : casos) {
			assertTrue(console(caso[1]).contains("cancelled"), caso[1]);
			config.set("Utilidades.bloquear_" + caso[0], false);
			assertFalse(console(caso[1]).contains("cancelled"), caso[1]);
		}
	}

	@Test
	void sairDuranteScreenShare() throws Exception {
		puxado();
		// C is not held, so quitting runs no command.
		assertFalse(console("quit C").contains("issued server command"));
		String texto = console("quit B");
		// The quit event fires before Server removes B, so B still gets the SAIRSERVER block; C
		// left earlier, so only A and B are checked.
		assertTrue(texto.contains("CONSOLE issued server command: /" + Main.getM().getConfig().getString("Config.comando").replace("{player}", "B")));
		todosRecebem(texto, "SAIRSERVER", "A", "B");
		assertTrue(UserManager.get().isEmpty());
	}
}
