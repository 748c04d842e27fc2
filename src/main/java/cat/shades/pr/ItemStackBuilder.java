package cat.shades.pr;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Names a stack for Core.setItems. The name is the stack's identity in the recipe map and the
 * title of its recipe view.
 */
public class ItemStackBuilder
{
	
	private ItemStack item;
	
	public ItemStackBuilder(ItemStack item)
	{
		this.item = item;
	}
	
	public void setDisplayName(String name)
	{
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
	}
	
	public ItemStack toItemStack()
	{
		return item;
	}
	
}
