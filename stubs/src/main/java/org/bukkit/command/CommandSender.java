// Stand-in for the server's API: whoever sends commands; it keeps and prints what it is told.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	public final List<String> messages = new ArrayList<String>();
	private final String tag;

	public CommandSender(String tag)
	{
		this.tag = tag;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println(tag + message);
	}
}
