package me.talrenia.iTalk;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.*;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class iTalkTest {
	/**
	 * The expected French line: BLUE (§9) before the tag and WHITE (§f) before the speaker's name.
	 */
	private static final String FRENCH = "\u00a79[FRENCH] \u00a7falice> bonjour";
	/**
	 * Callers put a displayMode line in front and append the default language's name.
	 */
	private static final String LISTS = "\nlanguages: English, French\ndefaultLang: ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Runs the stand-in server with this config.yml (none if null), players and chat; gives what the players are sent. */
	private String run(String config, String players, String chat) throws Exception {
		File file = new File(folder.getRoot(), "iTalk/config.yml");
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes("UTF-8"));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Every player shares one stream, so the output keeps the order in which messages were
		// sent. The server's own "<name> text" broadcast never shows up in any expectation, so
		// each of these runs expects every chat line to be cancelled.
		Server.run(folder.getRoot(), players.split(" "), new BufferedReader(new StringReader(chat)), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	@Test
	public void namedLanguageReachesItsReadersAndWarnsTheOthers() throws Exception {
		// Bob has only italk.admin but still reads the French text, while carol, who has no
		// permission, gets only the warning.
		assertEquals("to alice: " + FRENCH
				+ "\nto bob: " + FRENCH + "\nto carol: alice > [Unknown language]\n",
				run("displayMode: warning" + LISTS + "english", "alice=italk.french bob=italk.admin carol", "alice @French bonjour\n"));
	}

	@Test
	public void hiddenAndFunShowNothingToTheOthers() throws Exception {
		for (String mode : new String[] {"hidden", "fun"})
			assertEquals("to alice: " + FRENCH + "\n",
					run("displayMode: " + mode + "\nlanguages: french", "alice=italk.french carol", "alice @french bonjour\n"));
	}

	@Test
	public void plainChatTakesTheDefaultLanguage() throws Exception {
		// Bob's italk.default.french makes his plain chat French. "@hi" is not a language, so it
		// goes out as English, with the @ kept.
		assertEquals("to alice: \u00a79[ENGLISH] \u00a7falice> hello\nto bob: \u00a79[FRENCH] \u00a7fbob> salut\nto alice: \u00a79[ENGLISH] \u00a7falice> @hi\n",
				run("displayMode: hidden" + LISTS + "english", "alice=italk.english bob=italk.french,italk.default.french", "alice hello\nbob salut\nalice @hi\n"));
	}

	@Test
	public void refusalsReachOnlyTheWriter() throws Exception {
		// Klingon is the default but is not listed, so the plain "hello" is refused too.
		assertEquals("to alice: This language doesn't exists.\n"
				+ "to alice: You don't have permission to talk in this language.\n"
				+ "to alice: This language doesn't exists.\n",
				run("displayMode: warning" + LISTS + "klingon", "alice=italk.english bob=italk.admin", "alice @klingon x\nalice @french bonjour\nalice hello\n"));
	}

	@Test
	public void firstStartLogsAndSavesTheDefaults() throws Exception {
		final List<String> logged = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				logged.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger log = Logger.getLogger("Minecraft");
		log.addHandler(handler);
		run(null, "alice", "");
		// Removed, because the "Minecraft" logger is shared across tests.
		log.removeHandler(handler);
		assertEquals(Arrays.asList("[iTalk] ENABLED v0.1 (by pluginauthor)", "[iTalk] DISABLED"), logged);
		// With no config file, the defaults are saved in block style and in the order they were
		// read.
		assertEquals("displayMode: fun\nlanguages: all\ndefaultLang: all\n",
				new String(Files.readAllBytes(new File(folder.getRoot(), "iTalk/config.yml").toPath()), "UTF-8"));
	}

	@Test
	public void anagramKeepsTheLastArrangement() {
		assertEquals("cba", new iTalkAnagram("abc").result);
	}
}
