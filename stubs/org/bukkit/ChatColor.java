// Bukkit API stand-in: chat colour codes.
package org.bukkit;

public final class ChatColor {
	public static final String RED = "\u00a7c", YELLOW = "\u00a7e";
}
