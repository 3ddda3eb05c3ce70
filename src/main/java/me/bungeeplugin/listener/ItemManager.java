package me.bungeeplugin.listener;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager
{
	/**
	 * The subid is the item's data value, so 8 makes a glass pane light grey.
	 */
	public static ItemStack createItem(Material material, int amount, int subid, String name)
	{
		ItemStack item = new ItemStack(material, amount, (short) subid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
}
