// Stand-in for the server's API: a YAML file's values over defaults, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration
{
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	/** Empty when the file is missing. */
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile())
		{
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
			{
				Map<String, Object> loaded = new Yaml().load(reader);
				if (loaded != null)
				{
					config.values = loaded;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return config;
	}

	/** The options are kept on the configuration itself. */
	public YamlConfiguration options()
	{
		return this;
	}

	public YamlConfiguration copyDefaults(boolean copy)
	{
		copyDefaults = copy;
		return this;
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	/** A dotted path walks nested maps; a missing value falls back to its default. */
	public String getString(String path)
	{
		Object value = values;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if (value == null)
		{
			value = defaults.get(path);
		}
		return value == null ? null : value.toString();
	}

	/** Under copyDefaults, the defaults go in where the file has no value. */
	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException
	{
		if (copyDefaults)
		{
			for (Map.Entry<String, Object> entry : defaults.entrySet())
			{
				Map<String, Object> section = values;
				String[] keys = entry.getKey().split("\\.");
				for (int i = 0; i < keys.length - 1; i++)
				{
					if (!(section.get(keys[i]) instanceof Map))
					{
						section.put(keys[i], new LinkedHashMap<String, Object>());
					}
					section = (Map<String, Object>) section.get(keys[i]);
				}
				if (section.get(keys[keys.length - 1]) == null)
				{
					section.put(keys[keys.length - 1], entry.getValue());
				}
			}
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))
		{
			new Yaml(options).dump(values, writer);
		}
	}
}
