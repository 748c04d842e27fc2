// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory
{
	private final ItemStack[] items;
	private final String name;
	
	public Inventory(int size, String name)
	{
		items = new ItemStack[size];
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getSize()
	{
		return items.length;
	}
	
	public ItemStack getItem(int slot)
	{
		return items[slot];
	}
	
	public void setItem(int slot, ItemStack item)
	{
		items[slot] = item;
	}
	
	/**
	 * Puts each stack in the first empty slot, and returns by argument index those that found none.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks)
	{
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for(int s = 0; s < stacks.length; s++)
		{
			int slot = 0;
			while(slot < items.length && items[slot] != null)
				slot++;
			if(slot < items.length)
				items[slot] = stacks[s];
			else
				left.put(s, stacks[s]);
		}
		return left;
	}
}
