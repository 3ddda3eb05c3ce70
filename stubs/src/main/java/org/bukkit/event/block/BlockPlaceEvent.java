// Stand-in for the server's API: a player places a block.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent
{
	public BlockPlaceEvent(Player player)
	{
		super(player);
	}
}
