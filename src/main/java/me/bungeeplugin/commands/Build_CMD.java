/*
 * Handles the build command, which adds or removes players in the shared Data.build list. With no
 * argument a player toggles themselves; with a name they toggle another online player, after a
 * permission check whose node comes from the message file. The help subcommand shows the help
 * text. The gui subcommand, when the license check passes, shows a three-row menu that
 * openInventory fills one slot per tick through a repeating task scheduled on the plugin kept in
 * the static field.
 */
package me.bungeeplugin.commands;

import me.bungeeplugin.BuildManager;
import me.bungeeplugin.data.Data;
import me.bungeeplugin.listener.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Build_CMD implements CommandExecutor
{

	/**
	 * Static so openInventory can schedule its task; each new instance replaces the value.
	 */
	private static JavaPlugin plugin;

	public Build_CMD(JavaPlugin plugin)
	{
		Build_CMD.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Only players can use the command, and other senders get a message instead. The method
		// returns true on every path, so the server never prints the command's usage.
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			if (!p.hasPermission(Data.getPermission("build_perms")))
			{
				p.sendMessage(Data.getMessage("noPerms"));
				return true;
			}

			if (args.length == 0)
			{
				if (Data.build.contains(p))
				{
					Data.build.remove(p);
					p.sendMessage(Data.getMessage("build_off"));
				}
				else
				{
					Data.build.add(p);
					p.sendMessage(Data.getMessage("build_on"));
				}

			}
			else if (args.length == 1)
			{
				// help and gui are checked before names, so an argument equal to either is never
				// looked up as a player.
				if (args[0].equalsIgnoreCase("help"))
				{
					Data.showHelp(p);
				}
				else if (args[0].equalsIgnoreCase("gui"))
				{
					if (BuildManager.checkLizenzOfCorrect())
					{
						openInventory(p);

					}
					else
					{
						p.sendMessage(BuildManager.getPrefix() + "Du hast nicht die §6Premium-Version§8!");
					}
				}
				else
				{
					String name = args[0];
					Player t = Bukkit.getPlayerExact(name);
					if (t != null)
					{
						// Compares references, so a player naming themselves is refused instead of
						// being toggled.
						if (t != sender)
						{
							if (Data.build.contains(t))
							{
								Data.build.remove(t);
								// The first argument supplies the name and the second receives the
								// text: the target learns who switched them, then the sender is
								// told which target was switched.
								Data.getMessageToPlayer(p, t, "build_off_target");
								Data.getMessageToPlayer(t, p, "build_msg_player_off");
							}
							else
							{
								Data.build.add(t);
								Data.getMessageToPlayer(p, t, "build_on_target");
								Data.getMessageToPlayer(t, p, "build_msg_player_on");
							}
						}
						else
						{
							p.sendMessage(BuildManager.getPrefix() + "Du kannst nicht mit dir Interagieren§8!");
						}
					}
					else
					{
						p.sendMessage(BuildManager.getPrefix() + "Der §aSpieler§8: §e" + name + " §7ist §cOffline§8!");
					}
				}
			}
			else
			{
				Data.showHelp(p);
			}
		}
		else
		{
			sender.sendMessage(BuildManager.getPrefix() + "Du bist eine §eKonsole§7, und kannst den Befehl nicht benutzen§8!");
		}
		return true;
	}

	public void openInventory(Player p)
	{
		final Inventory inv = Bukkit.createInventory(p, 9 * 3, "§eBuild");
		p.openInventory(inv);
		// runTaskTimer runs on the main thread once a tick, from the tick after the empty inventory is
		// open, and fills one slot each time, so the 27 slots take 27 ticks of 50 ms.
		new BukkitRunnable()
		{

			/** The next slot to fill. */
			private int i = 0;

			@Override
			public void run()
			{
				// Fills the slots one after another, one each tick
				switch (i)
				{
					// In this 9-wide grid slot 4 is the middle of the top row and slots 10 to 13
					// open the middle row after its edge slot; the remaining slots get a pane with
					// data value 8.
					case 11:
						inv.setItem(i, ItemManager.createItem(Material.PAPER, 1, 0, "§b/build help"));
						p.updateInventory();
						break;
					case 10:
						inv.setItem(i, ItemManager.createItem(Material.PAPER, 1, 0, "§b/build"));
						p.updateInventory();
						break;
					case 13:
						inv.setItem(i, ItemManager.createItem(Material.PAPER, 1, 0, "§b/build <SPIELER>"));
						p.updateInventory();
						break;
					case 4:
						inv.setItem(i, ItemManager.createItem(Material.SIGN, 1, 0, "§eHILFE"));
						p.updateInventory();
						break;
					case 12:
						inv.setItem(i, ItemManager.createItem(Material.PAPER, 1, 0, "§b/build gui"));
						p.updateInventory();
						break;
					default:
						inv.setItem(i, ItemManager.createItem(Material.STAINED_GLASS_PANE, 1, 8, "§3"));
						p.updateInventory();
						break;
				}
				if (++i == 9 * 3)
				{
					cancel();
				}
			}
		}.runTaskTimer(plugin, 1, 1);
	}
}
