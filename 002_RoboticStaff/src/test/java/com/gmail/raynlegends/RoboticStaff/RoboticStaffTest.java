/*
 * Tests a plain-text RoboticStaff plug-in with the same harness. Each enable loads and enables a
 * fresh instance, /helpme goes straight to onCommand, and replies land in a shared list that
 * helpme clears first. The help lines are returned both when no argument is given and when the
 * number has no answer. The console is refused.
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

	/**
	 * This is the expected reply both for a bare /helpme and for a number with no answer, such as
	 * 7.
	 */
	private static final List<String> HELP = List.of("Type /helpme <number> to read an answer.",
			"1 - How do I get a rank?", "2 - Where is the shop?", "3 - How do I report a player?");

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private final List<String> log = new ArrayList<>();
	private final List<String> messages = new ArrayList<>();
	private final Player player = messages::add;

	private JavaPlugin enable() throws Exception {
		JavaPlugin plugin = Server.load(plugins.getRoot());
		// Collects what the plug-in logs and lets it through.
		plugin.getLogger().setFilter(record -> log.add(record.getMessage()));
		plugin.onEnable();
		return plugin;
	}

	private List<String> helpme(JavaPlugin plugin, CommandSender sender, String... args) {
		messages.clear();
		assertTrue(plugin.onCommand(sender, new Command("helpme"), "helpme", args));
		return messages;
	}

	@Test
	public void playerGetsTheAnswer() throws Exception {
		JavaPlugin plugin = enable();
		// Enabling logs exactly these two messages, so the disable message lands at index 2.
		assertEquals(List.of("RoboticStaff DEV 0.1", "onEnable executed!"), log);
		assertEquals(List.of("The shop is at the spawn."), helpme(plugin, player, "2"));
		plugin.onDisable();
		assertEquals("onDisable executed!", log.get(2));
		// Any command other than helpme returns false.
		assertFalse(plugin.onCommand(player, new Command("spawn"), "spawn", new String[0]));
	}

	@Test
	public void playerGetsTheHelpForNoOrAnUnknownArgument() throws Exception {
		JavaPlugin plugin = enable();
		assertEquals(HELP, helpme(plugin, player));
		assertEquals(HELP, helpme(plugin, player, "7"));
	}

	@Test
	public void consoleIsRefused() throws Exception {
		// Any CommandSender that is not a Player stands for the console here.
		CommandSender console = messages::add;
		assertEquals(List.of("Only players can use /helpme."), helpme(enable(), console, "1"));
	}

	@Test
	public void answersWithTheEditedConfig() throws Exception {
		enable();
		Path config = plugins.getRoot().toPath().resolve("RoboticStaff/config.yml");
		Files.writeString(config, Files.readString(config).replace("at the spawn", "by the lake"));
		// The new instance reads the edited file, which shows that the existing config.yml is kept
		// rather than overwritten.
		assertEquals(List.of("The shop is by the lake."), helpme(enable(), player, "2"));
	}
}
