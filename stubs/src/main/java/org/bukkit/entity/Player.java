// Stand-in for the server's API: an online player with its permissions and open inventory.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender
{
	private final String name;
	private final Collection<String> permissions;
	private Inventory openInventory;

	public Player(String name, Collection<String> permissions)
	{
		super("[" + name + "] ");
		this.name = name;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void openInventory(Inventory inventory)
	{
		openInventory = inventory;
	}

	public Inventory getOpenInventory()
	{
		return openInventory;
	}

	/**
	 * Empty in this stub; Bukkit resends the player's inventory to the client.
	 */
	public void updateInventory()
	{
	}
}
