// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.command;

public abstract class Command
{
	private final String name;
	
	protected Command(String name)
	{
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
}
