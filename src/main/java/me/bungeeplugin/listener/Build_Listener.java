/*
 * Both handlers apply one rule, checked against Data.build when the event fires, so adding or
 * removing a player there takes effect on that player's next break or place.
 */
package me.bungeeplugin.listener;

import me.bungeeplugin.data.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Only players in build mode (Data.build) may break and place blocks.
 */
public class Build_Listener implements Listener
{

	@EventHandler
	public void onBreak(BlockBreakEvent e)
	{
		if (!Data.build.contains(e.getPlayer()))
		{
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		if (!Data.build.contains(e.getPlayer()))
		{
			e.setCancelled(true);
		}
	}
}
