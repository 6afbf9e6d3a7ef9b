/*
 * Handles chat commands that make other online players speak, run commands or appear to join or
 * leave. onCommand works only for player senders and branches on the typed label: pseudo (p) makes
 * one named player or every online player chat the text after the first argument. pseudocommand
 * (pc) runs that text as a command on behalf of a named player, and spoof broadcasts a fake join
 * or leave line. The enable and disable hooks only log the plugin's name and version from its
 * description file.
 */
package dornetec;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class PseudoMe extends JavaPlugin {
	
	/**
	 * Logs through the shared logger named "Minecraft" rather than the plugin's own logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static PseudoMe plugin;

	@Override
	public void onDisable() {
		PluginDescriptionFile pdffile = this.getDescription();
		this.logger.info(pdffile.getName() + " has been turned off. WHY!?");
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile pdffile = this.getDescription();
		this.logger.info(pdffile.getName() + " version " + pdffile.getVersion() + " has been turned on." );
	
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		
		// Console and other non-player senders skip every branch and fall through to return false.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			
				if (commandLabel.equalsIgnoreCase("pseudo") || commandLabel.equalsIgnoreCase("p")) {
					// Zero or one argument means no message text follows the target, so nothing is
					// sent.
					if (args.length <= 1) {
						if (player.hasPermission("pseudome.pseudo")){
						player.sendMessage(ChatColor.RED + "You can't pseudo yourself!");
						} else {
							player.sendMessage(ChatColor.RED + "You do not have permissions.");
						}
					} else if (args.length >= 2) {
						
					
						// The "*" target needs the separate pseudome.all permission rather than
						// pseudome.pseudo.
						if (args[0].equalsIgnoreCase("*")) {
							
							if (player.hasPermission("pseudome.all")) {
								int i;
								
								List<Player> onlinePlayers = Arrays.asList(Bukkit.getServer()
										.getOnlinePlayers());
								Iterator<Player> iterator = onlinePlayers.iterator();
								
									// every online player says the message
									while (iterator.hasNext()) {
										Player onlinePlayer = iterator.next();
										StringBuilder sb = new StringBuilder(); 
										  
										  // Joins every argument after the target with spaces, and
										  // trim drops the trailing one, so args ["*","hi","all"]
										  // give "hi all".
										  for (i = 1; i < args.length; i++) {
										   sb.append(args[i]).append(" ");
										  }
										  
										  String allArgs = sb.toString().trim();

										// The text goes through normal chat as if the player typed
										// it, so text starting with a slash may be treated as a
										// command.
										onlinePlayer.chat(allArgs);
										
									}
									return true;
							} else {
								player.sendMessage(ChatColor.RED + "You do not have permission.");
							}
						
						} else if (player.getServer().getPlayer(args[0]) != null) {
						if (player.hasPermission("pseudome.pseudo")) {
						Player targetPlayer = player.getServer().getPlayer(args[0]);
						int i;
						 
						  StringBuilder sb = new StringBuilder(); 
						  
						  for (i = 1; i < args.length; i++) {
						   sb.append(args[i]).append(" ");
						  }
						  
						  String allArgs = sb.toString().trim();
						  targetPlayer.chat(allArgs);
						  return true;
						} else {
						player.sendMessage(ChatColor.RED + "You do not have permissions.");
						}
						} else {
							player.sendMessage(ChatColor.RED + "The player you are looking for is not online.");
						}
					}
				} else if (commandLabel.equalsIgnoreCase("pseudocommand") || commandLabel.equalsIgnoreCase("pc")) {
					if (player instanceof Player) {
						if (args.length <= 1) {
							player.sendMessage(ChatColor.RED + "Usage: /pseudocommand {Player} {Command}");
						} else if (args.length >= 2) {
							if (getServer().getPlayer(args[0]) != null) {
								Player targetPlayer = getServer().getPlayer(args[0]);
								int i;
								 
								  StringBuilder sb = new StringBuilder(); 
								  
								  for (i = 1; i < args.length; i++) {
								   sb.append(args[i]).append(" ");
								  }
								  
								  String allArgs = sb.toString().trim();
								// Runs the joined text as a command with the target player as
								// sender; when the target is not found, control falls through to
								// return false.
								getServer().dispatchCommand(targetPlayer, allArgs);
								return true;
							}
						}
					
					}
				
				}  else if (commandLabel.equalsIgnoreCase("spoof")) {
					if (sender instanceof Player) {
					// This condition passes only when exactly two arguments are given.
					if (args.length != 0 && args.length != 1 && args.length <= 2) {
						if (args.length == 2) {
						if (args[0].equalsIgnoreCase("join")) {
							// The second argument is used as the shown name as typed, whether or
							// not such a player exists.
							getServer().broadcastMessage(ChatColor.YELLOW + args[1] + " has joined the game.");
						} else if (args[0].equalsIgnoreCase("leave")) {
							getServer().broadcastMessage(ChatColor.YELLOW + args[1] + " has left the game.");
						} else {
							player.sendMessage(ChatColor.RED + "Usage: /spoof (join/leave) {Player Name}");
						}
						}
					} else {
						player.sendMessage(ChatColor.RED + "Usage: /spoof (join/leave) {Player Name}");
					}
				}
				}
			}
		
		// Returning false makes Bukkit show the command's usage text to the sender.
		return false;
	}

}
