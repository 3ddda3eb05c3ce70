// Stand-in for the server's API: the materials the plug-in names.
package org.bukkit;

public enum Material
{
	PAPER, SIGN, STAINED_GLASS_PANE
}
