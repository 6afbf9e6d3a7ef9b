/*
 * Drives the plug-in through the stub server: each test types chat lines as a player and checks
 * the latest text that player or another one received. Alice is created first, so she is the only
 * operator, and bob and carol fail every permission check. A line starting with a slash reaches
 * the plug-in's onCommand without the slash.
 */
package dornetec;

import static org.bukkit.ChatColor.RED;
import static org.bukkit.ChatColor.YELLOW;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class PseudoMeTest {
	private Player alice, bob, carol;

	@Before
	public void start() throws Exception {
		// A fresh server for each test reloads the plug-in and starts every player with an empty
		// shown list.
		Server server = new Server("alice", "bob", "carol");
		alice = server.getPlayer("alice");
		bob = server.getPlayer("bob");
		carol = server.getPlayer("carol");
	}

	/**
	 * Throws IndexOutOfBoundsException if the player has been sent nothing yet, because the index
	 * would be -1.
	 */
	private static String last(Player player) {
		return player.shown.get(player.shown.size() - 1);
	}

	@Test
	public void enableAndDisableAreLogged() throws Exception {
		List<String> log = new ArrayList<>();
		// The filter records each message logged to the Minecraft logger. It returns the result of
		// log.add, which is true, so the records are still logged.
		Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
		new Server().shutdown();
		assertEquals(Arrays.asList("PseudoMe version 1.0 has been turned on.", "PseudoMe has been turned off. WHY!?"), log);
	}

	@Test
	public void pseudoMakesThatPlayerSayIt() {
		alice.chat("/pseudo bob hello there");
		assertEquals("<bob> hello there", last(carol));
		alice.chat("/p dave hi");
		assertEquals(RED + "The player you are looking for is not online.", last(alice));
		alice.chat("/p bob");
		assertEquals(RED + "You can't pseudo yourself!", last(alice));
		bob.chat("/p alice hi");
		assertEquals(RED + "You do not have permissions.", last(bob));
	}

	@Test
	public void pseudoAllMakesEveryoneSayIt() {
		alice.chat("/p * hi all");
		assertEquals(Arrays.asList("<alice> hi all", "<bob> hi all", "<carol> hi all"), carol.shown);
		bob.chat("/p * hi");
		assertEquals(RED + "You do not have permission.", last(bob));
	}

	@Test
	public void pseudoCommandMakesThatPlayerRunIt() {
		alice.chat("/pc bob p carol hi");
		// The error shows up in bob's list, not alice's, because bob runs the forwarded command
		// and bob lacks the permission.
		assertEquals(RED + "You do not have permissions.", last(bob));
		alice.chat("/pseudocommand bob");
		assertEquals(RED + "Usage: /pseudocommand {Player} {Command}", last(alice));
	}

	@Test
	public void spoofShowsEveryoneTheLine() {
		alice.chat("/spoof join x");
		assertEquals(YELLOW + "x has joined the game.", last(bob));
		bob.chat("/spoof leave x");
		assertEquals(YELLOW + "x has left the game.", last(carol));
		alice.chat("/spoof quit x");
		assertEquals(RED + "Usage: /spoof (join/leave) {Player Name}", last(alice));
	}
}
