// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.event;

public interface Listener
{
}
