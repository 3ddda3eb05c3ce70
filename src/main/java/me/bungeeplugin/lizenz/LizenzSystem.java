/*
 * Keeps config.yml loaded from when the class loads, and fills lizenz with the text read from a
 * URL, line by line.
 */
package me.bungeeplugin.lizenz;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The licence key in config.yml beside message.yml, and the licence list last fetched.
 */
public class LizenzSystem
{
	public static File file = new File("plugins//BuildManager", "config.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * Empty until a fetch succeeds.
	 */
	public static String lizenz = "";

	public static void checkLizenz(URL url) throws IOException
	{
		StringBuilder text = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)))
		{
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				// Each line gets a newline, the last one too: lines a and b give a, newline, b,
				// newline.
				text.append(line).append('\n');
			}
		}
		// Assigned only after the whole read, so an IOException leaves lizenz unchanged.
		lizenz = text.toString();
	}
}
