// Stand-in for the server's API: the server's state behind its static entry point.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit
{
	private static final CommandSender console = new CommandSender("");
	private static final PluginManager pluginManager = new PluginManager();
	private static final Map<String, Player> players = new HashMap<String, Player>();
	private static final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();

	public static CommandSender getConsoleSender()
	{
		return console;
	}

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public static Player getPlayerExact(String name)
	{
		return players.get(name);
	}

	public static Inventory createInventory(Player owner, int size, String title)
	{
		return new Inventory(size, title);
	}

	/** The server's side: a player comes online. */
	public static void join(Player player)
	{
		players.put(player.getName(), player);
	}

	/** The server's side: queues a task until it is cancelled. */
	public static void schedule(BukkitRunnable task)
	{
		tasks.add(task);
	}

	/** The server's side: a tick for the tasks queued before it. */
	public static void runTasks()
	{
		List<BukkitRunnable> queued = new ArrayList<BukkitRunnable>(tasks);
		tasks.clear();
		for (BukkitRunnable task : queued)
		{
			if (task.tick())
			{
				tasks.add(task);
			}
		}
	}
}
