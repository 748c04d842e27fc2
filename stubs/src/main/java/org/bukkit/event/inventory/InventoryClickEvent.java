// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event
{
	private final Inventory inventory;
	private final ItemStack current;
	private final HumanEntity who;
	private Result result = Result.DEFAULT;
	
	public InventoryClickEvent(Inventory inventory, ItemStack current, HumanEntity who)
	{
		this.inventory = inventory;
		this.current = current;
		this.who = who;
	}
	
	public Inventory getInventory()
	{
		return inventory;
	}
	
	public ItemStack getCurrentItem()
	{
		return current;
	}
	
	public HumanEntity getWhoClicked()
	{
		return who;
	}
	
	public void setResult(Result result)
	{
		this.result = result;
	}
	
	public Result getResult()
	{
		return result;
	}
	
	public void setCancelled(boolean cancel)
	{
		// Uncancelling sets DEFAULT here, while Bukkit sets ALLOW, a value this stub's Result
		// lacks.
		result = cancel ? Result.DENY : Result.DEFAULT;
	}
	
	public boolean isCancelled()
	{
		return result == Result.DENY;
	}
}
