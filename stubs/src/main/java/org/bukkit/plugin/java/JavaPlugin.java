// Stand-in for the server's API: a plug-in, with the commands its plugin.yml declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
	private final Map<String, Command> commands = new HashMap<String, Command>();

	protected JavaPlugin()
	{
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		if (declared != null)
		{
			for (Object name : declared.keySet())
			{
				// Executor starts null here; Bukkit's command defaults to its owning plug-in.
				commands.put(name.toString(), new Command());
			}
		}
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Command getCommand(String name)
	{
		return commands.get(name);
	}
}
