// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.event;

public abstract class Event
{
	public enum Result
	{
		DENY, DEFAULT
	}
}
