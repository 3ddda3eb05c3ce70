// Stand-in for the game server: loads the plug-in from its plugin.yml and plays the server on the console.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer
{
	public final JavaPlugin plugin;

	/** Creates the plug-in's main class and enables it. */
	public ConsoleServer() throws Exception
	{
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	/** One console line: join NAME [PERMISSION ...], NAME|console /COMMAND [ARGS ...], NAME break|place. */
	public void handle(String line) throws Exception
	{
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayerExact(words[0]);
		Command command = words.length > 1 ? plugin.getCommand(words[1].substring(1)) : null;
		if (words[0].equals("join") && words.length > 1)
		{
			Bukkit.join(new Player(words[1], Arrays.asList(words).subList(2, words.length)));
		}
		else if (sender != null && command != null && words[1].startsWith("/"))
		{
			command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
		else if (sender instanceof Player && words.length == 2 && words[1].matches("break|place"))
		{
			BlockEvent event = words[1].equals("break") ? new BlockBreakEvent((Player) sender) : new BlockPlaceEvent((Player) sender);
			Bukkit.getPluginManager().callEvent(event);
			System.out.println(line.trim() + ": " + (event.isCancelled() ? "cancelled" : "allowed"));
		}
		else
		{
			System.out.println("Unknown line, or the player is not online: " + line);
		}
		// One tick per handled line here; a real server ticks twenty times a second on its own
		// clock.
		Bukkit.runTasks();
	}

	public static void main(String[] args) throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		ConsoleServer server = new ConsoleServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			if (!line.trim().isEmpty())
			{
				server.handle(line);
			}
		}
		server.plugin.onDisable();
	}
}
