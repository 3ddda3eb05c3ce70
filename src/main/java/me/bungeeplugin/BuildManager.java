/*
 * Starts the plugin. On enable it writes the default license and message settings to their files
 * and runs the license check. It then reports on the console whether the configured license was
 * accepted, and registers the event listener and the executor for the build command. getPrefix and
 * checkLizenzOfCorrect are static, so the command and message code can read the shared message
 * configuration and license state without a plugin instance.
 */
package me.bungeeplugin;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import me.bungeeplugin.commands.Build_CMD;
import me.bungeeplugin.data.Data;
import me.bungeeplugin.listener.Build_Listener;
import me.bungeeplugin.lizenz.LizenzSystem;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BuildManager extends JavaPlugin
{

	public boolean onOff;

	public void onEnable()
	{
		// Both files must be prepared before the console messages below, because getPrefix reads
		// the Prefix entry that loadMessage supplies as a default.
		loadConfig();
		loadMessage();
		try
		{
			// Malformed-URL and I/O failures are caught and ignored, so startup goes on and the
			// check below runs on whatever state LizenzSystem holds.
			LizenzSystem.checkLizenz(new URL("http://community.example/lizenzsystem"));
		}
		catch (MalformedURLException e)
		{
		}
		catch (IOException e)
		{
		}
		if (LizenzSystem.lizenz.contains(LizenzSystem.cfg.getString("Lizenz")))
		{
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "Die Lizenz §e" + LizenzSystem.cfg.getString("Lizenz") + " §7ist nun §abestätigt§8!");
		}
		else
		{
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "Die Lizenz §e" + LizenzSystem.cfg.getString("Lizenz") + " §7ist nun §cunbestätigt§8!");
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "§eTeamspeak §8>> §e" + "community.example");
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "§eWebsite §8>> §e" + "community.example");
		}
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Build_Listener(), this);
		getCommand("build").setExecutor(new Build_CMD(this));
	}

	public void onDisable()
	{
	}

	public static String getPrefix()
	{
		// Turns the & colour codes of the configured prefix into § codes, e.g. &8[&aBuild&8]&7
		// becomes §8[§aBuild§8]§7.
		return Data.getMessageConf().getString("Prefix").replace("&", "§");
	}

	public static void loadConfig()
	{
		// With copyDefaults on, saving writes the default Lizenz value NORMAL only where the file
		// has no value of its own, so a license entered there is kept across restarts.
		LizenzSystem.cfg.options().copyDefaults(true);
		LizenzSystem.cfg.addDefault("Lizenz", "NORMAL");
		try
		{
			LizenzSystem.cfg.save(LizenzSystem.file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static void loadMessage()
	{
		Data.getMessageConf().options().copyDefaults(true);
		Data.getMessageConf().addDefault("Prefix", "&8[&aBuild&8]&7");
		Data.getMessageConf().addDefault("NoPerms", "%pr% Du hast keine &c&lBerechtigung&8!");
		Data.getMessageConf().addDefault("BuildON", "%pr% Du hast den &eBuild &7Modus angeschalten&8!");
		Data.getMessageConf().addDefault("BuildOFF", "%pr% Du hast den &eBuild &7Modus ausgeschalten&8!");

		Data.getMessageConf().addDefault("BuildOFF_target", "%pr% Dein &eBuild &7wurde von &e%p% &7ausgeschalten&8!");
		Data.getMessageConf().addDefault("BuildON_target", "%pr% Dein &eBuild &7wurde von &e%p% &7angeschalten&8!");
		Data.getMessageConf().addDefault("Build_MSG_Player_Off", "%pr% Du hast den &eBuild &7für &e%t% &7ausgeschalten&8!");
		Data.getMessageConf().addDefault("Build_MSG_Player_On", "%pr% Du hast den &eBuild &7für &e%t% &7angeschalten&8!");

		Data.getMessageConf().addDefault("Permission.Perms", "server.build");

		try
		{
			Data.getMessageConf().save(Data.file);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static boolean checkLizenzOfCorrect()
	{
		// The command uses this result to allow the gui subcommand, and the help text uses it to
		// choose between its two variants.
		if (LizenzSystem.lizenz.contains(LizenzSystem.cfg.getString("Lizenz")))
		{
			return true;
		}
		return false;
	}
}
