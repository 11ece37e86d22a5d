/*
 * Bukkit plugin that answers a "helpme" command with a three-item question menu and matching
 * answers, all text read from the plugin configuration. On enable it writes the default config and
 * logs whether the "debug" flag is set. The command handler reads that flag again on every call.
 * Without debug, only players are served and the console gets an error text. With debug, the
 * console also gets the menu as plain text, while players see the same colored lines as in normal
 * mode.
 */
package com.gmail.raynlegends.RoboticStaff;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class RoboticStaff extends JavaPlugin {

	public static void main(String[] args) {

	}

	@Override
	public void onEnable() {
		getLogger().info("RoboticStaff vAlpha 0.2");
		getLogger().info("http://dev.bukkit.org/server-mods/roboticstaff/");

		// Bukkit writes the bundled config.yml only when no file exists yet, so an edited config
		// on disk is kept.
		saveDefaultConfig();

		// This check only logs the mode; onCommand consults the flag itself.
		if (getConfig().getBoolean("debug") == true) {
			getLogger().info("== Debug mode actived! ==");
			getLogger().info("== Command can be executed in the console ==");
		}
		getLogger().info("Successfully enabled!");
	}

	@Override
	public void onDisable() {
		getLogger().info("Successfully disabled!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The command name is compared case-insensitively, so "HELPME" is handled the same way as
		// "helpme".
		if (cmd.getName().equalsIgnoreCase("helpme")) {
			if (getConfig().getBoolean("debug") != true) {
				// The console is refused outside debug mode; returning true keeps Bukkit from
				// adding its usage message.
				if (!(sender instanceof Player)) {
					sender.sendMessage(getConfig().getString("helpme-console-error"));
					return true;
				}
				// No arguments shows the menu and exactly one argument shows an answer; two or
				// more arguments send nothing.
				if (args.length == 0) {
					sender.sendMessage(ChatColor.GOLD
							+ "[RoboticStaff] "
							+ ChatColor.YELLOW
							+ getConfig().getString("helpme-help"));
					sender.sendMessage(ChatColor.RED + ">>" + ChatColor.YELLOW
							+ " 1 - "
							+ getConfig().getString("helpme-ask.1"));
					sender.sendMessage(ChatColor.RED + ">>" + ChatColor.YELLOW
							+ " 2 - "
							+ getConfig().getString("helpme-ask.2"));
					sender.sendMessage(ChatColor.RED + ">>" + ChatColor.YELLOW
							+ " 3 - "
							+ getConfig().getString("helpme-ask.3"));
				} else if (args.length == 1) {
					// Only "1", "2" or "3" match, so "/helpme 2" sends ">> 2 - " followed by
					// helpme-answer.2, while "/helpme 4" sends no message.
					if (args[0].equalsIgnoreCase("1")) {
						sender.sendMessage(ChatColor.RED + ">>"
								+ ChatColor.YELLOW
								+ " 1 - "
								+ getConfig().getString("helpme-answer.1"));
					} else if (args[0].equalsIgnoreCase("2")) {
						sender.sendMessage(ChatColor.RED + ">>"
								+ ChatColor.YELLOW
								+ " 2 - "
								+ getConfig().getString("helpme-answer.2"));
					} else if (args[0].equalsIgnoreCase("3")) {
						sender.sendMessage(ChatColor.RED + ">>"
								+ ChatColor.YELLOW
								+ " 3 - "
								+ getConfig().getString("helpme-answer.3"));
					}
				}
				// This returns true even when no message was sent, so unknown choices fail
				// silently instead of showing usage text.
				return true;
			} else if (getConfig().getBoolean("debug") == true) {
				// in debug mode the console gets the messages without color codes
				if (!(sender instanceof Player)) {
					if (args.length == 0) {
						sender.sendMessage("[RoboticStaff] "
								+ getConfig().getString("helpme-help"));
						sender.sendMessage(">> 1 - "
								+ getConfig().getString("helpme-ask.1"));
						sender.sendMessage(">> 2 - "
								+ getConfig().getString("helpme-ask.2"));
						sender.sendMessage(">> 3 - "
								+ getConfig().getString("helpme-ask.3"));
					} else if (args.length == 1) {
						if (args[0].equalsIgnoreCase("1")) {
							sender.sendMessage(">> 1 - "
									+ getConfig().getString("helpme-answer.1"));
						} else if (args[0].equalsIgnoreCase("2")) {
							sender.sendMessage(">> 2 - "
									+ getConfig().getString("helpme-answer.2"));
						} else if (args[0].equalsIgnoreCase("3")) {
							sender.sendMessage(">> 3 - "
									+ getConfig().getString("helpme-answer.3"));
						}
					}
					return true;
				} else {
					// Players in debug mode get exactly the colored output of the non-debug
					// branch.
					if (args.length == 0) {
						sender.sendMessage(ChatColor.GOLD
								+ "[RoboticStaff] "
								+ ChatColor.YELLOW
								+ getConfig().getString("helpme-help"));
						sender.sendMessage(ChatColor.RED + ">>"
								+ ChatColor.YELLOW
								+ " 1 - "
								+ getConfig().getString("helpme-ask.1"));
						sender.sendMessage(ChatColor.RED + ">>"
								+ ChatColor.YELLOW
								+ " 2 - "
								+ getConfig().getString("helpme-ask.2"));
						sender.sendMessage(ChatColor.RED + ">>"
								+ ChatColor.YELLOW
								+ " 3 - "
								+ getConfig().getString("helpme-ask.3"));
					} else if (args.length == 1) {
						if (args[0].equalsIgnoreCase("1")) {
							sender.sendMessage(ChatColor.RED
									+ ">>"
									+ ChatColor.YELLOW
									+ " 1 - "
									+ getConfig().getString("helpme-answer.1"));
						} else if (args[0].equalsIgnoreCase("2")) {
							sender.sendMessage(ChatColor.RED
									+ ">>"
									+ ChatColor.YELLOW
									+ " 2 - "
									+ getConfig().getString("helpme-answer.2"));
						} else if (args[0].equalsIgnoreCase("3")) {
							sender.sendMessage(ChatColor.RED
									+ ">>"
									+ ChatColor.YELLOW
									+ " 3 - "
									+ getConfig().getString("helpme-answer.3"));
						}
					}
					return true;
				}
			}
			return true;
		}
		// Returning false for any other command name lets Bukkit report it as unhandled.
		return false;
	}
}
