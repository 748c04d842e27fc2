// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public interface HumanEntity
{
	void openInventory(Inventory inventory);
	
	void closeInventory();
}
