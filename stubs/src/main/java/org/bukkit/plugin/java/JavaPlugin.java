// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin
{
	/** The commands that plugin.yml declares, by name; the server fills it before onEnable. */
	public final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
	
	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}
}
