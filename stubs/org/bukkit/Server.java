// Minecraft server stand-in: loads the plug-in by plugin.yml; main reads chat lines.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final JavaPlugin plugin;

	public Server(String... names) throws Exception {
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		for (int i = 0; i < names.length; i++) {
			players.put(names[i].toLowerCase(), new Player(this, names[i], i == 0));
		}
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	/**
	 * Every line goes to the one loaded plug-in with a new Command, whatever its first word is.
	 * Bukkit's dispatchCommand instead looks the label up among registered commands and returns
	 * whether one ran.
	 */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void broadcastMessage(String text) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(text);
		}
	}

	public void shutdown() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			Player player = server.getPlayer(in.next());
			String text = in.nextLine().trim();
			if (player != null) {
				player.chat(text);
			}
		}
		server.shutdown();
	}
}
