package com.gmail.raynlegends.RoboticStaff;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class RoboticStaff extends JavaPlugin {
    public static void main(String[] args) {

    }

    @Override
    public void onEnable() {
        getLogger().info("RoboticStaff DEV 0.1");
        getLogger().info("onEnable executed!");

        // Plugin startup logic
        saveDefaultConfig(); // Save the default config if it doesn't already exist

    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getLogger().info("onDisable executed!");

    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Checks if the command is /helpme
        if (cmd.getName().equalsIgnoreCase("helpme")) {

            // Check if the command sender is console (not a player)
            if (!(sender instanceof Player)) {
                // The console gets only this message, whatever arguments it passes.
                sender.sendMessage(getConfig().getString("helpme-console-error"));
            }

            // Check for arguments
            else if (args.length == 1 && args[0].equalsIgnoreCase("1")) {
                sender.sendMessage(getConfig().getString("helpme-answer.1"));

            }
            // Check for arguments
            else if (args.length == 1 && args[0].equalsIgnoreCase("2")) {
                sender.sendMessage(getConfig().getString("helpme-answer.2"));

            }
            // Check for arguments
            else if (args.length == 1 && args[0].equalsIgnoreCase("3")) {
                sender.sendMessage(getConfig().getString("helpme-answer.3"));
            }

            // Otherwise show the help
            else if (cmd.getName().equalsIgnoreCase("helpme")) {
                // Players reach this with no arguments, with more than one, or with any single
                // argument other than 1, 2 or 3, and get all four help lines in order.
                sender.sendMessage(getConfig().getString("helpme-help"));
                sender.sendMessage(getConfig().getString("helpme-ask.1"));
                sender.sendMessage(getConfig().getString("helpme-ask.2"));
                sender.sendMessage(getConfig().getString("helpme-ask.3"));

            }
            // The command was handled
            return true;
        }
        // Returning false for other commands lets Bukkit show the command's usage message.
        return false;

    }
}
