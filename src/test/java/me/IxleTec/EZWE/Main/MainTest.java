package me.IxleTec.EZWE.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.Test;

/** Types console lines into the stand-in server, which loads the plug-in by its plugin.yml. */
public class MainTest {
	/**
	 * A Player prints "[Bob] " before every message, so this is Bob's view of the plug-in's own
	 * prefix.
	 */
	private static final String BOB = "[Bob] §7[§3Clipboard Switcher§7] ";
	private static final String HELP = "[Bob] §a§l|--| §6§lHelp §a§l|--|\n[Bob] §7/csw - §bShows you informations about the plugin\n"
			+ "[Bob] §7/csw help - §bShows you this page\n[Bob] §7/csw switch - §bswitch your WorldEdit Clipboard\n";

	/**
	 * Each call installs fresh input, so tests never share lines; the last line needs no trailing
	 * newline because readLine still returns it, and output is restored in finally even when main
	 * throws.
	 */
	private static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			Server.main(new String[] { "target/classes" });
		} finally {
			System.setOut(out);
		}
		return bytes.toString("UTF-8");
	}

	/**
	 * Matches by substring and keeps output order, so "] Clipboard" catches every player's paste
	 * report.
	 */
	private static List<String> linesOf(String out, String part) {
		List<String> found = new ArrayList<String>();
		for (String line : out.split("\n"))
			if (line.contains(part)) found.add(line);
		return found;
	}

	@Test
	public void loadsAndStops() throws Exception {
		// "stop" ends the read loop at once, so the later lines are never run and only the enable
		// and disable lines appear.
		assertEquals("[eZWe] eZClipboardSwitcher enabled.\n[eZWe] eZClipboardSwitcher disabled.\n", run("stop", "join Bob", "Bob /csw"));
	}

	@Test
	public void info() throws Exception {
		assertTrue(run("join Bob", "Bob /csw").contains(BOB + "§beZClipboard Switcher for WorldEdit 5! Version§6 1.0\n"
				+ BOB + "§bDeveloped by §6SampleAuthor\n" + BOB + "§bTo get a list of commands: §6/csw help\n"));
	}

	@Test
	public void helpForHelpAndThreeOrMoreWords() throws Exception {
		// "help" and three words each print the page once, so two copies back to back prove both
		// paths.
		assertTrue(run("join Bob", "Bob /csw help", "Bob /csw a b c").contains(HELP + HELP));
	}

	@Test
	public void switchUsage() throws Exception {
		assertTrue(run("join Bob", "Bob /csw switch").contains(BOB + "§bUsage: /csw switch <1,2,3>\n"));
	}

	@Test
	public void switchingKeepsEachSlot() throws Exception {
		// Expected trace: slot 1 holds 1x1x1; slots 2 and 3 first paste as 0x0x0; after copying
		// 2x2x2 into slot 2, slots 1 and 2 give back their own sizes; after reload, switching to 3
		// still reports success but the paste stays 2x2x2.
		String out = run("op Bob", "join Bob", "Bob //copy 1 1 1", "Bob /csw switch 2", "Bob //paste", "Bob //copy 2 2 2",
				"Bob /csw switch 3", "Bob //paste", "Bob /csw switch 1", "Bob //paste", "Bob /csw switch 2", "Bob //paste",
				"reload", "Bob /csw switch 3", "Bob //paste");
		assertEquals(Arrays.asList("[Bob] Clipboard 0 x 0 x 0", "[Bob] Clipboard 0 x 0 x 0", "[Bob] Clipboard 1 x 1 x 1",
				"[Bob] Clipboard 2 x 2 x 2", "[Bob] Clipboard 2 x 2 x 2"), linesOf(out, "] Clipboard"));
		assertTrue(out.contains(BOB + "§aYou now using clipboard 3\n"));
	}

	@Test
	public void joiningFillsAllSlots() throws Exception {
		// Bob rejoins holding 3x3x3, and slots 2, 3 and 1 all paste it, so joining copies the
		// current clipboard into every slot; Al joined empty, so his slot 2 pastes 0x0x0 despite
		// his later copy.
		String out = run("op Bob", "op Al", "join Bob", "Bob //copy 3 3 3", "quit Bob", "join Bob", "Bob /csw switch 2", "Bob //paste",
				"Bob /csw switch 3", "Bob //paste", "Bob /csw switch 1", "Bob //paste",
				"join Al", "Al //copy 1 1 1", "Al /csw switch 2", "Al //paste");
		assertEquals(Arrays.asList("[Bob] Clipboard 3 x 3 x 3", "[Bob] Clipboard 3 x 3 x 3", "[Bob] Clipboard 3 x 3 x 3",
				"[Al] Clipboard 0 x 0 x 0"), linesOf(out, "] Clipboard"));
	}

	@Test
	public void consoleIsRefused() throws Exception {
		// A line whose second word does not start with "/" is sent by the console.
		assertTrue(run("csw switch 1").contains("[eZWe] You cannot use any commands from Clipboard Switcher at console!\n"));
	}

	@Test
	public void switchErrors() throws Exception {
		// Without op the switch is denied; with op, 7 is out of range; switching while WorldEdit's
		// clipboard is empty prints the load error and the exception's name, and leaves Bob on
		// slot 1, as the final message shows.
		String out = run("join Bob", "Bob /csw switch 2", "op Bob", "Bob /csw switch 7", "Bob /csw switch 2",
				"Bob //copy 1 1 1", "Bob /csw switch 1");
		assertEquals(Arrays.asList(BOB + "§cAcces denied", BOB + "§cUnknown clipboard §67",
				BOB + "§cI'm sorry but an error occurred during load your current clipboard. I cannot guarantee you that your clipboard ist still alive. Note: If you use this plugin after a reload, you must reconnect.",
				BOB + "§cError: EmptyClipboardException", "[Bob] Copied 1 x 1 x 1", BOB + "§cYou are already on clipboard 1"),
				linesOf(out, "[Bob]"));
	}
}
