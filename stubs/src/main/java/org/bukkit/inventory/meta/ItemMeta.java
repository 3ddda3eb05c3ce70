// Stand-in for the server's API: an item's display data.
package org.bukkit.inventory.meta;

public class ItemMeta
{
	private String displayName;

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	public String getDisplayName()
	{
		return displayName;
	}
}
