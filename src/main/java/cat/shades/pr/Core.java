/*
 * Adds a /potionrecipes command that opens a menu of potion categories, then category menus, then
 * a recipe display for each potion built from item stacks. onEnable must run setItems before
 * setupMenus, because the menus and recipe inventories are filled from the item fields that
 * setItems assigns. The static inventories and the prs map are shared by every player. prs maps
 * each clickable item to the 9-slot inventory that lays out its brewing chain. The click listener
 * cancels clicks inside these menus and uses the clicked item to decide which menu to open next.
 */
package cat.shades.pr;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements CommandExecutor, Listener
{
	
	/**
	 * Top-level menu holding the three category buttons at slots 2, 4 and 6.
	 */
	public static Inventory recipeclass = Bukkit.createInventory(null, 9, "§9Select your Potion class");
	public static Inventory positiverecipes = Bukkit.createInventory(null, 9, "§9Select your Potion type");
	
	/**
	 * Shares its title with positiverecipes, so the title check in onMove treats the two menus the
	 * same way.
	 */
	public static Inventory negativerecipes = Bukkit.createInventory(null, 9, "§9Select your Potion type");
	public static Inventory modrecipes = Bukkit.createInventory(null, 9, "§9Potion Modifications");
	
	/**
	 * Keys are the item fields themselves, but onMove finds them through equals on the clicked
	 * stack, so a match depends on the item's contents rather than on the same instance.
	 */
	public static HashMap<ItemStack, Inventory> prs = new HashMap<ItemStack, Inventory>();
	
	public ItemStack strength;
	public ItemStack weak;
	public ItemStack regen;
	public ItemStack poison;
	public ItemStack healing;
	public ItemStack harming;
	public ItemStack swift;
	public ItemStack slow;
	public ItemStack fire;
	public ItemStack breath;
	public ItemStack leap;
	public ItemStack invis;
	public ItemStack vision;
	
	public ItemStack mod;
	
	
	/**
	 * Category buttons that onMove matches before it searches prs.
	 */
	public ItemStack positive;
	public ItemStack negative;
	
	/**
	 * Layout pieces for the recipe rows; they are not prs keys, so clicking them only has the
	 * click cancelled.
	 */
	public ItemStack arrow;
	public ItemStack potion;
	public ItemStack awk;
	/**
	 * Shown in modrecipes and used as prs keys, so each one opens its own modification recipe.
	 */
	public ItemStack tier;
	public ItemStack time;
	public ItemStack splash;
	
	
	
	@Override
	public void onEnable()
	{
		getCommand("potionrecipes").setExecutor(this);
		Bukkit.getPluginManager().registerEvents(this, this);
		// setupMenus reads the fields filled here, so this call has to come first.
		setItems();
		setupMenus();
		
	}
	
	
	@Override
	public void onDisable()
	{
		
	}
	
	/**
	 * Handles clicks in any inventory, so it first decides whether the click belongs to one of
	 * these menus before navigating.
	 */
	@EventHandler
	public void onMove(InventoryClickEvent e)
	{
		
		// Recipe inventories are titled with potion names, so they are recognised by equality with
		// the prs values rather than by title.
		for(Inventory i : prs.values())
		{
			if(e.getInventory().equals(i))
			{
				e.setResult(Event.Result.DENY);
				e.setCancelled(true);
			}
		}
				
		// The four fixed menus are recognised by title only.
		if(e.getInventory().getName().equals(recipeclass.getName()) || e.getInventory().getName().equals(positiverecipes.getName()) || e.getInventory().getName().equals(negativerecipes.getName()) || e.getInventory().getName().equals(modrecipes.getName()))
		{
			e.setResult(Event.Result.DENY);
			e.setCancelled(true);
			
		}
		
		// With no current item there is nothing to navigate to; the cancellation above still
		// applies.
		if(e.getCurrentItem() == null)
			return;
		
		// Each category branch returns after opening its menu, so the prs search below does not
		// also run.
		if(e.getCurrentItem().equals(positive))
		{
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(positiverecipes);
			return;
		}
		if(e.getCurrentItem().equals(negative))
		{
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(negativerecipes);
			return;
		}
		if(e.getCurrentItem().equals(mod))
		{
			e.getWhoClicked().closeInventory();
			e.getWhoClicked().openInventory(modrecipes);
			return;
		}
		
		// Recipe inventories contain items equal to prs keys, so clicking them inside a recipe
		// opens that item's recipe. For example, clicking strength at slot 0 of the tier recipe
		// opens the strength recipe. The loop has no break and checks every key.
		for(ItemStack i: prs.keySet())
		{
			if(e.getCurrentItem().equals(i))
			{
				e.getWhoClicked().closeInventory();
				e.getWhoClicked().openInventory(prs.get(i));
			}
		}
		
		
	}
	

	/**
	 * Always returns true, so Bukkit never shows a usage message, and a sender that is not a
	 * player gets no reply.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args)
	{
		if(sender instanceof Player)
		{
			if(cmd.getName().equalsIgnoreCase("potionrecipes") || cmd.getName().equalsIgnoreCase("potionrecipe") || cmd.getName().equalsIgnoreCase("pr"))
			{
				Player p = (Player)sender;
				
				// Only players with the pr.use permission get the shared top-level menu.
				if(p.hasPermission("pr.use"))
					p.openInventory(recipeclass);
				
				else
					p.sendMessage("§cYou do not have permission for this command!");
				
			}
		}
		
		return true;
	}
	
	
	/**
	 * addItem fills the first free slots from left to right. The nine positive potions therefore
	 * fill slots 0 to 8 exactly, and the four negative potions take slots 0 to 3.
	 */
	public void setupMenus()
	{
		recipeclass.setItem(2, positive);
		recipeclass.setItem(4, negative);
		recipeclass.setItem(6, mod);
		
		positiverecipes.addItem(strength);
		positiverecipes.addItem(regen);
		positiverecipes.addItem(healing);
		positiverecipes.addItem(swift);
		positiverecipes.addItem(fire);
		positiverecipes.addItem(breath);
		positiverecipes.addItem(leap);
		positiverecipes.addItem(invis);
		positiverecipes.addItem(vision);
		
		negativerecipes.addItem(weak);
		negativerecipes.addItem(poison);
		negativerecipes.addItem(harming);
		negativerecipes.addItem(slow);
		
		modrecipes.addItem(splash);
		modrecipes.addItem(tier);
		modrecipes.addItem(time);
		
		
		// Passing a prebuilt ItemStack as the ingredient selects the three-argument ItemStack
		// overload, which gives a five-slot row from poison to splash.
		prs.put(splash, createRecipe(poison, splash, new ItemStack(289)));
		prs.put(tier, createRecipe(strength, tier, Material.GLOWSTONE_DUST));
		prs.put(time, createRecipe(strength, time, Material.REDSTONE));
				
		
		// Each of these uses the nine-slot chain from base potion to awkward potion to the given
		// ingredient.
		prs.put(strength, createRecipe(strength, Material.BLAZE_POWDER));
		prs.put(regen, createRecipe(regen, Material.GHAST_TEAR));
		prs.put(healing, createRecipe(healing, Material.SPECKLED_MELON));
		prs.put(fire, createRecipe(fire, Material.MAGMA_CREAM));
		prs.put(swift, createRecipe(swift, Material.SUGAR));
		prs.put(breath, createRecipe(breath, new ItemStack(349, 1, (short)3)));
		prs.put(vision, createRecipe(vision, Material.GOLDEN_CARROT));
		// Invisibility is shown as a single step from night vision, using the five-slot layout.
		prs.put(invis, createRecipe(vision, invis, Material.FERMENTED_SPIDER_EYE));
		prs.put(leap, createRecipe(leap, new ItemStack(414)));
		
		prs.put(poison, createRecipe(poison, Material.SPIDER_EYE));
		// The four-argument form shows two alternative source potions side by side, here swiftness
		// and fire resistance, each leading to slowness.
		prs.put(slow, createRecipe(swift, fire, Material.FERMENTED_SPIDER_EYE, slow));
		prs.put(weak, createRecipe(strength, regen, Material.FERMENTED_SPIDER_EYE, weak));
		prs.put(harming, createRecipe(healing, poison, Material.FERMENTED_SPIDER_EYE, harming));
		
	}
	
	/**
	 * Lays out base potion, nether wart, awkward potion, ingredient and result in slots 0, 2, 4, 6
	 * and 8, with arrows in the odd slots between them.
	 */
	public Inventory createRecipe(ItemStack potion, Material material)
	{
		// The window title comes from the result's display name, so the result must have item meta
		// with a name.
		Inventory i = Bukkit.createInventory(null, 9, potion.getItemMeta().getDisplayName());
		// The parameter is also named potion, so the field needs this to reach the generic potion
		// item.
		i.setItem(0, this.potion);
		i.setItem(1, arrow);
		i.setItem(2, new ItemStack(Material.NETHER_STALK));
		i.setItem(3, arrow);
		i.setItem(4, awk);
		i.setItem(5, arrow);
		i.setItem(6, new ItemStack(material));
		i.setItem(7, arrow);
		i.setItem(8, potion);
		return i;
	}
	
	/**
	 * Five-slot row of input potion, arrow, ingredient, arrow and result; slots 5 to 8 stay empty.
	 */
	public Inventory createRecipe(ItemStack potion, ItemStack potion2, Material material)
	{
		Inventory i = Bukkit.createInventory(null, 9, potion2.getItemMeta().getDisplayName());
		i.setItem(0, potion);
		i.setItem(1, arrow);
		i.setItem(2, new ItemStack(material));
		i.setItem(3, arrow);
		i.setItem(4, potion2);
		return i;
	}
	
	public Inventory createRecipe(ItemStack potion, ItemStack potion2, ItemStack material)
	{
		Inventory i = Bukkit.createInventory(null, 9, potion2.getItemMeta().getDisplayName());
		i.setItem(0, potion);
		i.setItem(1, arrow);
		i.setItem(2, material);
		i.setItem(3, arrow);
		i.setItem(4, potion2);
		return i;
	}
	
	/**
	 * Two source potions fill slots 0 and 1, the ingredient sits between arrows at 3, and the
	 * result is at slot 5.
	 */
	public Inventory createRecipe(ItemStack potion, ItemStack potion2, Material material, ItemStack potion3)
	{
		Inventory i = Bukkit.createInventory(null, 9, potion3.getItemMeta().getDisplayName());
		i.setItem(0, potion);
		i.setItem(1, potion2);
		i.setItem(2, arrow);
		i.setItem(3, new ItemStack(material));
		i.setItem(4, arrow);
		i.setItem(5, potion3);
		return i;
	}
	
	/**
	 * Same nine-slot chain as the Material version, but the ingredient stack is placed as given,
	 * so a damage value or data on it is kept.
	 */
	public Inventory createRecipe(ItemStack potion, ItemStack material)
	{
		Inventory i = Bukkit.createInventory(null, 9, potion.getItemMeta().getDisplayName());
		i.setItem(0, this.potion);
		i.setItem(1, arrow);
		i.setItem(2, new ItemStack(Material.NETHER_STALK));
		i.setItem(3, arrow);
		i.setItem(4, awk);
		i.setItem(5, arrow);
		i.setItem(6, material);
		i.setItem(7, arrow);
		i.setItem(8, potion);
		return i;
	}
	
	/**
	 * Each local builder shadows the field of the same name, so each result is stored through
	 * this.
	 */
	public void setItems()
	{
		ItemStackBuilder weak = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8232));
		weak.setDisplayName("§7Potion of Weakness");
		this.weak = weak.toItemStack();
		
		ItemStackBuilder strength = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8201));
		strength.setDisplayName("§4Potion of Strength");
		this.strength = strength.toItemStack();
		
		ItemStackBuilder regen = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8193));
		regen.setDisplayName("§dPotion of Regeneration");
		this.regen = regen.toItemStack();
		
		ItemStackBuilder poison = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8196));
		poison.setDisplayName("§2Potion of Poison");
		this.poison = poison.toItemStack();
		
		ItemStackBuilder healing = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8261));
		healing.setDisplayName("§dPotion of Healing");
		this.healing = healing.toItemStack();
		
		ItemStackBuilder harming = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8268));
		harming.setDisplayName("§4Potion of Harming");
		this.harming = harming.toItemStack();
		
		ItemStackBuilder swift = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8226));
		swift.setDisplayName("§ePotion of Swiftness");
		this.swift = swift.toItemStack();
		
		ItemStackBuilder slow = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8234));
		slow.setDisplayName("§8Potion of Slowness");
		this.slow = slow.toItemStack();
		
		ItemStackBuilder fire = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8227));
		fire.setDisplayName("§cPotion of Fire Resistance");
		this.fire = fire.toItemStack();
		
		ItemStackBuilder breath = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8237));
		breath.setDisplayName("§bPotion of Water Breathing");
		this.breath = breath.toItemStack();
		
		ItemStackBuilder leap = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8267));
		leap.setDisplayName("§aPotion of Leaping");
		this.leap = leap.toItemStack();
		
		ItemStackBuilder invis = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8238));
		invis.setDisplayName("§fPotion of Invisibility");
		this.invis = invis.toItemStack();
		
		ItemStackBuilder vision = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8230));
		vision.setDisplayName("§8Potion of Night Vision");
		this.vision = vision.toItemStack();
		
		// Uses the same damage value as leap and differs only by display name. The equals checks
		// in onMove compare item meta, so the two still match separately.
		ItemStackBuilder positive = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8267));
		positive.setDisplayName("§a§lPositive Potions");
		this.positive = positive.toItemStack();
		
		ItemStackBuilder negative = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8204));
		negative.setDisplayName("§c§lNegative Potions");
		this.negative = negative.toItemStack();
		
		ItemStackBuilder mod = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 16422));
		mod.setDisplayName("§9§lModified Potions");
		this.mod = mod.toItemStack();
		
		ItemStackBuilder potion = new ItemStackBuilder(new ItemStack(Material.POTION, 1));
		potion.setDisplayName("§9§lPotion");
		this.potion = potion.toItemStack();
		
		ItemStackBuilder awk = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 16));
		awk.setDisplayName("§9§lAwkward Potion");
		this.awk = awk.toItemStack();
		
		// The arrow gets its name by setting ItemMeta directly instead of using the builder.
		ItemStack arrow = new ItemStack(Material.ARROW, 1);
		ItemMeta meta = arrow.getItemMeta();
		meta.setDisplayName("§9Arrow");
		arrow.setItemMeta(meta);
		this.arrow = arrow;
		
		ItemStackBuilder tier = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8265));
		tier.setDisplayName("§6§lTier 2 Potion");
		this.tier = tier.toItemStack();
		
		ItemStackBuilder time = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 8233));
		time.setDisplayName("§6§lExtended Time Potion");
		this.time = time.toItemStack();
		
		ItemStackBuilder splash = new ItemStackBuilder(new ItemStack(Material.POTION, 1, (short) 16388));
		splash.setDisplayName("§6§lSplash Potion");
		this.splash = splash.toItemStack();
		
	}
	
}
