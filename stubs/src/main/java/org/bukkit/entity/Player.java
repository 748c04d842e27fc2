// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender
{
}
