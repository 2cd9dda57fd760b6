package telreRen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Comparator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stub.Server;

/**
 * Runs the plugin as the stand-in server loads it, with the server's console lines.
 */
public class ScreenShareTest {
	static final File pasta = new File("plugins/sScreenShare");
	static final ByteArrayOutputStream saida = new ByteArrayOutputStream();

	@BeforeEach
	void iniciar() throws Exception {
		if (pasta.exists()) {
			Files.walk(pasta.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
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

	@Test
	void iniciaECriaArquivosEComandos() throws Exception {
		assertTrue(new File(pasta, "config.yml").exists());
		assertTrue(new String(Files.readAllBytes(new File(pasta, "database.yml").toPath()), StandardCharsets.UTF_8).contains("Loc"));
		String texto = console("join A", "chat A /ss", "chat A /screenshare", "ss");
		assertEquals(2, texto.split("\\[A\\] open §7ScreenShare", -1).length - 1);
		assertTrue(texto.contains("[CONSOLE] §cComando apenas para jogadores"));
	}

	@Test
	void menuSemNinguemEmScreenShare() throws Exception {
		String texto = console("join A", "chat A /ss", "look A");
		assertEquals(19, texto.split("STAINED_GLASS_PANE:15", -1).length - 1);
		assertTrue(texto.contains("[A] 19: DIAMOND_SWORD:0 x1 §6Ir para camarote"));
		String url = "{\"textures\":{\"SKIN\":{\"url\":\"http://textures.minecraft.net/texture/da2fde34d34c8588e58bfd790ce18025f7843399dee2ab4cedc2c0b463fd1e\"}}}";
		assertTrue(texto.contains("[A] 13: SKULL_ITEM:3 x1 §cNinguem na ScreenShare null owner null texture "
				+ Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8))));
	}
}
