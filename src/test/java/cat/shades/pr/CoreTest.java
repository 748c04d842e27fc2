/*
 * Tests Core as loaded by the standin server: that the command gets its executor and the recipe
 * map is filled, that the command is gated by the pr.use permission, which items the menus and
 * recipe views show after given clicks, and that clicks are denied in Core's inventories but not
 * in others. Each test opens its menus with a new player, so no test depends on what another
 * player left open.
 */
package cat.shades.pr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Server;
import standin.Server.StandInPlayer;

/**
 * Drives Core as the stand-in server loads it, once for the class, since its menus are static.
 */
public class CoreTest
{
	
	/**
	 * Set once by load(); the first test checks that it is the executor registered for the
	 * command.
	 */
	private static Core core;
	
	@BeforeClass
	public static void load() throws Exception
	{
		// Server.load reads plugin.yml from the test classpath, creates its main class, registers
		// each command under its name and aliases, then calls onEnable, so Core's menus are built
		// before any test runs.
		core = (Core) Server.load(CoreTest.class.getClassLoader());
	}
	
	/** The open inventory's title and slots after /pr and the given clicks. */
	private static List<String> open(int... slots)
	{
		// A new player holding only pr.use, so no earlier test's open inventory or messages carry
		// over.
		StandInPlayer p = new StandInPlayer("pr.use");
		Server.command(p, "/pr");
		for(int slot : slots)
			Server.click(p, slot);
		// Index 0 is the title, and index n+1 is slot n, so open(2) shows what slot 2 of the class
		// menu leads to.
		return Server.slots(p.open);
	}
	
	@Test
	public void enableRegistersCommandAndFillsRecipes()
	{
		assertSame(core, core.getCommand("potionrecipes").getExecutor());
		assertEquals(16, Core.prs.size());
	}
	
	@Test
	public void commandOpensClassMenuForPermittedPlayersOnly()
	{
		// All three labels reach the same command through Server's label map.
		for(String label : new String[]{"/pr", "/potionrecipes", "/potionrecipe"})
		{
			StandInPlayer p = new StandInPlayer("pr.use");
			Server.command(p, label);
			assertSame(Core.recipeclass, p.open);
		}
		// The class buttons sit in slots 2, 4 and 6 (list indexes 3, 5 and 7), the slots clicked
		// in the tests below.
		assertEquals(Arrays.asList("Select your Potion class", null, null, "Positive Potions", null, "Negative Potions", null, "Modified Potions", null, null), open());
		
		// No permissions, so the command answers with a message and opens nothing.
		StandInPlayer denied = new StandInPlayer();
		Server.command(denied, "/pr");
		assertEquals(Arrays.asList("§cYou do not have permission for this command!"), denied.messages);
		assertNull(denied.open);
		
		final List<String> told = new ArrayList<String>();
		// A sender that is not a player, granted every permission, is sent no message.
		Server.command(new CommandSender()
		{
			public void sendMessage(String message)
			{
				told.add(message);
			}
			
			public boolean hasPermission(String permission)
			{
				return true;
			}
		}, "/pr");
		assertTrue(told.isEmpty());
	}
	
	@Test
	public void classButtonsOpenTheirMenus()
	{
		assertEquals(Arrays.asList("Select your Potion type", "Potion of Strength", "Potion of Regeneration", "Potion of Healing", "Potion of Swiftness", "Potion of Fire Resistance", "Potion of Water Breathing", "Potion of Leaping", "Potion of Invisibility", "Potion of Night Vision"), open(2));
		assertEquals(Arrays.asList("Select your Potion type", "Potion of Weakness", "Potion of Poison", "Potion of Harming", "Potion of Slowness", null, null, null, null, null), open(4));
		assertEquals(Arrays.asList("Potion Modifications", "Splash Potion", "Tier 2 Potion", "Extended Time Potion", null, null, null, null, null, null), open(6));
	}
	
	@Test
	public void potionsOpenTheirRecipes()
	{
		// Leaping shares its data value with the Positive Potions button.
		assertEquals(Arrays.asList("Potion of Leaping", "Potion", "Arrow", "NETHER_STALK:0", "Arrow", "Awkward Potion", "Arrow", "RABBIT_FOOT:0", "Arrow", "Potion of Leaping"), open(2, 6));
		assertEquals("BLAZE_POWDER:0", open(2, 0).get(7));
		assertEquals(Arrays.asList("Splash Potion", "Potion of Poison", "Arrow", "GUNPOWDER:0", "Arrow", "Splash Potion", null, null, null, null), open(6, 0));
		assertEquals(Arrays.asList("Potion of Weakness", "Potion of Strength", "Potion of Regeneration", "Arrow", "FERMENTED_SPIDER_EYE:0", "Arrow", "Potion of Weakness", null, null, null), open(4, 0));
		// Night Vision is an ingredient in slot 0 of the Invisibility recipe; the next call clicks
		// it and gets Night Vision's own recipe.
		assertEquals(Arrays.asList("Potion of Invisibility", "Potion of Night Vision", "Arrow", "FERMENTED_SPIDER_EYE:0", "Arrow", "Potion of Invisibility", null, null, null, null), open(2, 7));
		List<String> vision = open(2, 7, 0);
		assertEquals(Arrays.asList("Potion of Night Vision", "GOLDEN_CARROT:0"), Arrays.asList(vision.get(0), vision.get(7)));
	}
	
	@Test
	public void clicksAreDeniedInMenusAndRecipesOnly()
	{
		StandInPlayer p = new StandInPlayer("pr.use");
		// Every recipe view plus the four menus.
		List<Inventory> fixed = new ArrayList<Inventory>(Core.prs.values());
		fixed.addAll(Arrays.asList(Core.recipeclass, Core.positiverecipes, Core.negativerecipes, Core.modrecipes));
		for(Inventory i : fixed)
		{
			p.openInventory(i);
			ItemStack item = i.getItem(1);
			assertEquals(Event.Result.DENY, Server.click(p, 1).getResult());
			// The denied click left the item in place, because Server.click clears a slot only
			// when no listener cancelled the click.
			assertEquals(item, i.getItem(1));
		}
		
		p.openInventory(Core.recipeclass);
		// Slot 0 of the class menu is empty, yet the click is still cancelled and the menu stays
		// open.
		assertTrue(Server.click(p, 0).isCancelled());
		assertSame(Core.recipeclass, p.open);
		
		// Core did not build this inventory, so its listener leaves the click alone.
		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		p.openInventory(chest);
		assertFalse(Server.click(p, 0).isCancelled());
		assertSame(chest, p.open);
	}
	
}
