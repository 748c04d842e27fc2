// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.command;

public interface CommandSender
{
	void sendMessage(String message);
	
	boolean hasPermission(String permission);
}
