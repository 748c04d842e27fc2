// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public class Bukkit
{
	private static PluginManager pluginManager = new PluginManager();
	
	public static Inventory createInventory(Object holder, int size, String title)
	{
		return new Inventory(size, title);
	}
	
	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}
}
