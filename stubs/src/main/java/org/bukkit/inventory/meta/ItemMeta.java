// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.inventory.meta;

public class ItemMeta
{
	private String displayName;
	
	public String getDisplayName()
	{
		return displayName;
	}
	
	public void setDisplayName(String name)
	{
		displayName = name;
	}
}
