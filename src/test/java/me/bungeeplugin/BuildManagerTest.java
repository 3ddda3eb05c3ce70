/*
 * Runs the plug-in through ConsoleServer lines and checks four things: what each sender was told,
 * the YAML files written on enable, the GUI filled over ticks, and the cancelling of block events.
 * One server serves every test and nothing resets between them, so each test joins players with
 * names no other test uses.
 */
package me.bungeeplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.bungeeplugin.commands.Build_CMD;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.ConsoleServer;

/**
 * The plug-in as the stand-in server loads it: enabled once, then driven by console lines.
 */
public class BuildManagerTest
{
	private static final String PREFIX = "§8[§aBuild§8]§7";
	private static ConsoleServer server;

	@BeforeClass
	public static void enable() throws Exception
	{
		// Removed before the server is made, so the first test reads defaults written by this
		// enable and not by an earlier run.
		new File("plugins/BuildManager/message.yml").delete();
		new File("plugins/BuildManager/config.yml").delete();
		server = new ConsoleServer();
	}

	/**
	 * The first word is the name and the rest are permissions, so join("Tom server.build") returns
	 * Tom holding server.build.
	 */
	private static Player join(String line) throws Exception
	{
		server.handle("join " + line);
		return Bukkit.getPlayerExact(line.split(" ")[0]);
	}

	/** What the player is told for one command it types, one line a message. */
	private static String type(Player p, String command) throws Exception
	{
		// Cleared so the result holds only this command's replies.
		p.messages.clear();
		server.handle(p.getName() + " " + command);
		return String.join("\n", p.messages);
	}

	@Test
	public void enableWritesTheDefaultsAndReportsTheKeyUnconfirmed()
	{
		assertEquals("NORMAL", YamlConfiguration.loadConfiguration(new File("plugins/BuildManager/config.yml")).getString("Lizenz"));
		YamlConfiguration messages = YamlConfiguration.loadConfiguration(new File("plugins/BuildManager/message.yml"));
		assertEquals("server.build", messages.getString("Permission.Perms"));
		for (String key : "Prefix NoPerms BuildON BuildOFF BuildON_target BuildOFF_target Build_MSG_Player_On Build_MSG_Player_Off".split(" "))
		{
			assertTrue(key, messages.getString(key).contains("&"));
		}
		// containsAll, since the console list is never cleared and other tests may have added to
		// it first.
		assertTrue(Bukkit.getConsoleSender().messages.containsAll(Arrays.asList(PREFIX + "Die Lizenz §eNORMAL §7ist nun §cunbestätigt§8!",
				PREFIX + "§eTeamspeak §8>> §ecommunity.example", PREFIX + "§eWebsite §8>> §ecommunity.example")));
	}

	@Test
	public void buildTogglesTheSenderOrANamedPlayer() throws Exception
	{
		Player tom = join("Tom server.build");
		Player tim = join("Tim");
		assertEquals(PREFIX + " Du hast den §eBuild §7Modus angeschalten§8!", type(tom, "/build"));
		assertTrue(type(tom, "/build").endsWith("ausgeschalten§8!"));
		assertEquals(PREFIX + " Du hast den §eBuild §7für §eTim §7angeschalten§8!", type(tom, "/build Tim"));
		assertEquals(Arrays.asList(PREFIX + " Dein §eBuild §7wurde von §eTom §7angeschalten§8!"), tim.messages);
		assertTrue(type(tom, "/build Tim").endsWith("für §eTim §7ausgeschalten§8!"));
		// Tim's list is never cleared, so the second notice sits at index 1.
		assertTrue(tim.messages.get(1).endsWith("von §eTom §7ausgeschalten§8!"));
		assertEquals(PREFIX + "Du kannst nicht mit dir Interagieren§8!", type(tom, "/build Tom"));
		// Ti is reported offline although Tim is online, so a partial name does not match.
		assertEquals(PREFIX + "Der §aSpieler§8: §eTi §7ist §cOffline§8!", type(tom, "/build Ti"));
	}

	@Test
	public void helpAndSeveralArgumentsShowTheHelpWithThePremiumLines() throws Exception
	{
		Player hans = join("Hans server.build");
		String help = type(hans, "/build help");
		assertTrue(help.contains("\n§6Premium version auf dem Teamspeak§8: §ecommunity.example\n"));
		assertEquals(help, type(hans, "/build Hans extra"));
	}

	@Test
	public void withoutThePermissionEveryArgumentIsRefusedAndTheConsoleToo() throws Exception
	{
		Player nina = join("Nina");
		for (String command : new String[] {"/build", "/build help", "/build gui", "/build Nina"})
		{
			assertEquals(PREFIX + " Du hast keine §c§lBerechtigung§8!", type(nina, command));
		}
		server.handle("console /build");
		List<String> console = Bukkit.getConsoleSender().messages;
		// Only the last console line is checked, as the list still holds earlier lines.
		assertEquals(PREFIX + "Du bist eine §eKonsole§7, und kannst den Befehl nicht benutzen§8!", console.get(console.size() - 1));
	}

	@Test
	public void guiNeedsTheLicenceAndTheViewFillsItsSlots() throws Exception
	{
		Player gina = join("Gina server.build");
		assertEquals(PREFIX + "Du hast nicht die §6Premium-Version§8!", type(gina, "/build gui"));
		assertNull(gina.getOpenInventory());

		((Build_CMD) server.plugin.getCommand("build").getExecutor()).openInventory(gina);
		// The call above skips the /build gui licence check; after one tick a view is open but
		// slot 1 is still empty.
		Bukkit.runTasks();
		Inventory inv = gina.getOpenInventory();
		// One slot a tick, so no tick holds the server up.
		assertNull(inv.getItem(1));
		// Twenty-seven more ticks cover all 27 slots at one a tick.
		for (int tick = 1; tick <= 27; tick++)
		{
			Bukkit.runTasks();
		}
		assertEquals("§eBuild 27", inv.getTitle() + " " + inv.getSize());
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < inv.getSize(); i++)
		{
			ItemStack item = inv.getItem(i);
			// getType would fail on an empty slot, so this loop also demands every slot filled.
			items.add(i + " " + item.getType() + " " + item.getDurability() + " " + item.getItemMeta().getDisplayName());
		}
		for (int i = 26; i >= 0; i--)
		{
			// A String argument picks remove(Object), dropping the matching entry rather than an
			// index; slots with other items keep theirs, leaving the five checked below.
			items.remove(i + " STAINED_GLASS_PANE 8 §3");
		}
		assertEquals(Arrays.asList("4 SIGN 0 §eHILFE", "10 PAPER 0 §b/build", "11 PAPER 0 §b/build help", "12 PAPER 0 §b/build gui",
				"13 PAPER 0 §b/build <SPIELER>"), items);
	}

	private static String cancelled(Player p) throws Exception
	{
		// Each event is fired through the plugin manager so the registered listener decides; "true
		// true" means both were cancelled.
		BlockEvent breaking = new BlockBreakEvent(p);
		BlockEvent placing = new BlockPlaceEvent(p);
		Bukkit.getPluginManager().callEvent(breaking);
		Bukkit.getPluginManager().callEvent(placing);
		return breaking.isCancelled() + " " + placing.isCancelled();
	}

	@Test
	public void onlyPlayersInBuildModeBreakAndPlace() throws Exception
	{
		Player bernd = join("Bernd server.build");
		assertEquals("true true", cancelled(bernd));
		// One /build turns Bernd's build mode on and the next turns it off again.
		type(bernd, "/build");
		assertEquals("false false", cancelled(bernd));
		type(bernd, "/build");
		assertEquals("true true", cancelled(bernd));
	}
}
