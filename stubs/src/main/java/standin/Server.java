// Stand-in of the server that loads a Bukkit plugin: no world, no network, one player typing on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	/** Each command by its name and by each of its aliases. */
	private static Map<String, PluginCommand> labels = new HashMap<String, PluginCommand>();
	
	/** The one player: the messages sent to them, the inventory they have open and their permissions. */
	public static class StandInPlayer implements Player
	{
		public List<String> messages = new ArrayList<String>();
		public Set<String> permissions;
		public Inventory open;
		
		public StandInPlayer(String... permissions)
		{
			this.permissions = new HashSet<String>(Arrays.asList(permissions));
		}
		
		public void sendMessage(String message)
		{
			messages.add(message);
		}
		
		public boolean hasPermission(String permission)
		{
			return permissions.contains(permission);
		}
		
		public void openInventory(Inventory inventory)
		{
			open = inventory;
		}
		
		public void closeInventory()
		{
			open = null;
		}
	}
	
	/**
	 * Reads plugin.yml through the loader, creates its main class, sets up the declared commands
	 * with their aliases and enables the plugin.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(ClassLoader loader) throws Exception
	{
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		for(Map.Entry<String, Map<String, Object>> declared : commands.entrySet())
		{
			PluginCommand command = new PluginCommand(declared.getKey());
			plugin.commands.put(declared.getKey(), command);
			labels.put(declared.getKey(), command);
			if(declared.getValue() != null && declared.getValue().get("aliases") != null)
			{
				for(String alias : (List<String>) declared.getValue().get("aliases"))
					labels.put(alias, command);
			}
		}
		plugin.onEnable();
		return plugin;
	}
	
	/** Runs a line such as "/pr args" as the sender: the command whose name or alias is the label gets it. */
	public static void command(CommandSender sender, String line)
	{
		String[] words = line.substring(1).split(" ");
		PluginCommand command = labels.get(words[0]);
		if(command == null)
			sender.sendMessage("Unknown command: " + words[0]);
		else
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	/** Clicks a slot of the player's open inventory; a click that no listener cancelled takes the item out. */
	public static InventoryClickEvent click(StandInPlayer player, int slot)
	{
		Inventory inventory = player.open;
		InventoryClickEvent e = new InventoryClickEvent(inventory, inventory.getItem(slot), player);
		Bukkit.getPluginManager().callEvent(e);
		if(!e.isCancelled())
			inventory.setItem(slot, null);
		return e;
	}
	
	/**
	 * The inventory's title, then each slot's item: its display name, or its material and data
	 * value when it has none. Colour codes are left out.
	 */
	public static List<String> slots(Inventory inventory)
	{
		List<String> seen = new ArrayList<String>();
		seen.add(inventory.getName().replaceAll("§.", ""));
		for(int s = 0; s < inventory.getSize(); s++)
		{
			ItemStack i = inventory.getItem(s);
			String name = i == null ? null : i.getItemMeta().getDisplayName();
			seen.add(i == null ? null : name == null ? i.getType() + ":" + i.getDurability() : name.replaceAll("§.", ""));
		}
		return seen;
	}
	
	/** What the player now sees: the messages sent to them, then the open inventory. */
	private static String show(StandInPlayer player)
	{
		StringBuilder s = new StringBuilder();
		for(String m : player.messages)
			s.append("message: ").append(m.replaceAll("§.", "")).append('\n');
		player.messages.clear();
		if(player.open == null)
			return s.append("nothing is open\n").toString();
		List<String> slots = slots(player.open);
		s.append("open: ").append(slots.get(0)).append('\n');
		for(int i = 1; i < slots.size(); i++)
			s.append("  ").append(i - 1).append(": ").append(slots.get(i) == null ? "empty" : slots.get(i)).append('\n');
		return s.toString();
	}
	
	/** Arguments: the plugin jar, then the player's permissions. Lines are "/label args" or "click N". */
	public static void main(String[] args) throws Exception
	{
		JavaPlugin plugin = load(new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		StandInPlayer player = new StandInPlayer(Arrays.copyOfRange(args, 1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine())
		{
			if(line.startsWith("/"))
				command(player, line);
			else if(line.startsWith("click ") && player.open != null)
				System.out.println("click cancelled: " + click(player, Integer.parseInt(line.substring(6).trim())).isCancelled());
			System.out.print(show(player));
		}
		plugin.onDisable();
	}
}
