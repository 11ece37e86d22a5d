/*
 * Tests the coloured RoboticStaff plug-in end to end, with no running server. Each test builds a
 * fresh plug-in instance in a temporary plugins folder, enables it, and sends /helpme straight to
 * onCommand. A logger filter copies every logged message into log, and both senders append to one
 * shared messages list, so each assertion compares a whole list of lines. Debug mode is switched
 * on by editing config.yml and enabling a second time.
 */
package com.gmail.raynlegends.RoboticStaff;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RoboticStaffTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private final List<String> log = new ArrayList<>();
	private final List<String> messages = new ArrayList<>();
	/**
	 * The console is a plain CommandSender and the player is a Player. Both write into the same
	 * list, so the plug-in can tell them apart only by their type.
	 */
	private final CommandSender console = messages::add;
	private final Player player = messages::add;

	private JavaPlugin enable() throws Exception {
		// Each call loads a new instance on the same temporary root, so a later enable rereads
		// config.yml from disk rather than reusing a cached configuration.
		JavaPlugin plugin = Server.load(plugins.getRoot());
		// Collects what the plug-in logs and lets it through.
		plugin.getLogger().setFilter(record -> log.add(record.getMessage()));
		plugin.onEnable();
		return plugin;
	}

	// Enables once, so that config.yml is written, then edits it and enables again.
	private JavaPlugin enableEdited(String from, String to) throws Exception {
		enable();
		Path config = plugins.getRoot().toPath().resolve("RoboticStaff/config.yml");
		Files.writeString(config, Files.readString(config).replace(from, to));
		// Clearing the log drops what the first enable logged, so the assertions see only the
		// reloaded plug-in's messages.
		log.clear();
		return enable();
	}

	private List<String> helpme(JavaPlugin plugin, CommandSender sender, String... args) {
		// The returned value is the shared list itself, so check it before the next helpme call
		// clears it.
		messages.clear();
		// Every /helpme must report success, including the calls that send nothing.
		assertTrue(plugin.onCommand(sender, new Command("helpme"), "helpme", args));
		return messages;
	}

	@Test
	public void keepsAnEditedConfigAndAnswersWithIt() throws Exception {
		JavaPlugin plugin = enableEdited("at the spawn", "by the lake");
		assertEquals(List.of("RoboticStaff vAlpha 0.2",
				"http://dev.bukkit.org/server-mods/roboticstaff/", "Successfully enabled!"), log);
		assertEquals(List.of("§c>>§e 2 - The shop is by the lake."), helpme(plugin, player, "2"));
		plugin.onDisable();
		// The three enable messages take indexes 0 to 2, so the disable message is the fourth
		// entry.
		assertEquals("Successfully disabled!", log.get(3));
	}

	@Test
	public void playerGetsTheColouredMenuAndAnswers() throws Exception {
		JavaPlugin plugin = enable();
		assertEquals(List.of("§6[RoboticStaff] §eType /helpme <number> to read an answer.",
				"§c>>§e 1 - How do I get a rank?", "§c>>§e 2 - Where is the shop?",
				"§c>>§e 3 - How do I report a player?"), helpme(plugin, player));
		assertEquals(List.of("§c>>§e 1 - Ranks are given by the staff to active players."),
				helpme(plugin, player, "1"));
		// An unknown number, or more than one argument, sends no message at all but still returns
		// true.
		assertEquals(List.of(), helpme(plugin, player, "4"));
		assertEquals(List.of(), helpme(plugin, player, "1", "2"));
		// Commands other than helpme are declined with false.
		assertFalse(plugin.onCommand(player, new Command("spawn"), "spawn", new String[0]));
	}

	@Test
	public void consoleIsRefusedOutsideDebugMode() throws Exception {
		assertEquals(List.of("Only players can use /helpme."), helpme(enable(), console, "1"));
	}

	@Test
	public void debugModeServesTheConsoleInPlainText() throws Exception {
		JavaPlugin plugin = enableEdited("debug: false", "debug: true");
		assertTrue(log.contains("== Debug mode actived! =="));
		assertEquals(List.of("[RoboticStaff] Type /helpme <number> to read an answer.",
				">> 1 - How do I get a rank?", ">> 2 - Where is the shop?",
				">> 3 - How do I report a player?"), helpme(plugin, console));
		assertEquals(List.of(">> 3 - Tell a member of the staff in chat."),
				helpme(plugin, console, "3"));
		// Debug mode changes only the console's output, and a player still gets the colour codes.
		assertEquals(List.of("§c>>§e 2 - The shop is at the spawn."), helpme(plugin, player, "2"));
	}
}
