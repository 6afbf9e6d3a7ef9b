// Bukkit API stand-in: an online player; an operator has every permission.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final boolean op;
	public final List<String> shown = new ArrayList<>();

	public Player(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String text) {
		shown.add(text);
		System.out.println("[" + name + "] " + text);
	}

	public boolean hasPermission(String permission) {
		// The permission name is ignored, so an operator passes every check. Bukkit checks the
		// named permission instead.
		return op;
	}

	public void chat(String text) {
		if (text.startsWith("/")) {
			server.dispatchCommand(this, text.substring(1));
		} else {
			server.broadcastMessage("<" + name + "> " + text);
		}
	}

	public Server getServer() {
		return server;
	}
}
