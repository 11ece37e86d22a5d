// Stand-in for a Bukkit server: "/helpme 1" is typed in chat by a player, "helpme 1" on the
// console.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static JavaPlugin load(File plugins) throws Exception {
		Map<?, ?> description = new Yaml().load(Server.class.getClassLoader()
				.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.dataFolder = new File(plugins, (String) description.get("name"));
		return plugin;
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new File("plugins"));
		plugin.onEnable();
		CommandSender console = System.out::println;
		Player player = message -> System.out.println("[to player] " + message);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			CommandSender sender = words[0].startsWith("/") ? player : console;
			String label = words[0].substring(sender == player ? 1 : 0).toLowerCase();
			Map<?, ?> command = (Map<?, ?>) ((Map<?, ?>) plugin.description.get("commands"))
					.get(label);
			if (command == null) {
				sender.sendMessage("Unknown command.");
			} else if (!plugin.onCommand(sender, new Command(label), label,
					Arrays.copyOfRange(words, 1, words.length))) {
				// Bukkit replaces <command> in the usage with the label and sends each line
				// separately, but this stub sends the usage text unchanged.
				sender.sendMessage((String) command.get("usage"));
			}
		}
		plugin.onDisable();
	}
}
