// Stand-in for the server's API: a task the server runs once on its next tick.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
	public void runTask(JavaPlugin plugin)
	{
		Bukkit.schedule(this);
	}

	public void cancel()
	{
	}
}
