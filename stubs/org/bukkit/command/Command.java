// Bukkit API stand-in: a command handed to a plug-in.
package org.bukkit.command;

public class Command {
}
