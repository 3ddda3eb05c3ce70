// Stand-in for the server's API: a task the server runs on its ticks until it is cancelled.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
	private long wait;
	private long period;
	private boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period)
	{
		this.wait = delay;
		this.period = period;
		Bukkit.schedule(this);
	}

	public void cancel()
	{
		cancelled = true;
	}

	/** The server's side: a tick, which runs the task when it is due; says whether it stays queued. */
	public boolean tick()
	{
		if (--wait <= 0)
		{
			run();
			wait = period;
		}
		return !cancelled;
	}
}
