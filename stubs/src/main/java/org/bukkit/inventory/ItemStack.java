// Stand-in for the server's API: an item of a material, amount and data value.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private final short durability;
	private String displayName;

	public ItemStack(Material type, int amount, short durability)
	{
		this.type = type;
		this.durability = durability;
	}

	/** A copy: a change to it counts once it is set back with setItemMeta. */
	public ItemMeta getItemMeta()
	{
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta)
	{
		displayName = meta.getDisplayName();
	}

	public Material getType()
	{
		return type;
	}

	public short getDurability()
	{
		return durability;
	}
}
