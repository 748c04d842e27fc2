// Stand-in of the Bukkit API, written from what this project calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private final int amount;
	private final short durability;
	private String displayName;
	
	public ItemStack(Material type, int amount, short durability)
	{
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}
	
	public ItemStack(Material type, int amount)
	{
		this(type, amount, (short) 0);
	}
	
	public ItemStack(Material type)
	{
		this(type, 1);
	}
	
	public ItemStack(int id, int amount, short durability)
	{
		this(Material.getMaterial(id), amount, durability);
	}
	
	public ItemStack(int id)
	{
		this(id, 1, (short) 0);
	}
	
	public Material getType()
	{
		return type;
	}
	
	public short getDurability()
	{
		return durability;
	}
	
	/**
	 * Hands out a copy: changes reach the stack only through setItemMeta.
	 */
	public ItemMeta getItemMeta()
	{
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}
	
	/**
	 * Returns nothing, where Bukkit's returns a boolean; a null meta throws here instead of
	 * clearing the meta.
	 */
	public void setItemMeta(ItemMeta meta)
	{
		displayName = meta.getDisplayName();
	}
	
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof ItemStack))
			return false;
		ItemStack i = (ItemStack) o;
		return type == i.type && amount == i.amount && durability == i.durability && Objects.equals(displayName, i.displayName);
	}
	
	@Override
	public int hashCode()
	{
		return Objects.hash(type, amount, durability, displayName);
	}
}
