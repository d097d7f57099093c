// A plain stand-in for a Minecraft server, not a rebuild of one: it loads the plug-in named in
// plugin.yml, takes typed console lines and prints what players would see.
package standin;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
	private final PrintStream out;
	private final Map<String, Human> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;

	public StandInServer(PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		Map<?, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		new StandInServer(System.out).run(new Scanner(System.in));
	}

	public void run(Scanner in) throws Exception {
		String line;
		while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			String[] words = line.split(" ");
			if (words[0].equals("op")) player(words[1]).op = true;
			else if (line.startsWith("/")) command(this, line.substring(1));
			else if (words.length > 1 && words[1].startsWith("/")) command(player(words[0]), line.substring(words[0].length() + 2));
			else if (words.length > 2 && words[1].equals("click")) player(words[0]).click(Integer.parseInt(words[2]));
		}
		plugin.onDisable();
	}

	private void command(CommandSender sender, String typed) {
		String[] words = typed.split(" ");
		plugin.onCommand(sender, new Command(words[0]) {}, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public Human player(String name) {
		if (!players.containsKey(name)) players.put(name, new Human(name));
		return players.get(name);
	}

	private static String describe(ItemStack item) {
		return item.getType() + " " + item.getItemMeta().getDisplayName();
	}

	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Drops the owner argument, which Bukkit keeps as the inventory's holder.
		return new Chest(size, title);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Ignores the plugin argument, whereas Bukkit ties each listener to its plugin.
		listeners.add(listener);
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(String name) {
		return true;
	}

	private static class Chest implements Inventory {
		private final ItemStack[] items;
		private final String title;

		Chest(int size, String title) {
			items = new ItemStack[size];
			this.title = title;
		}

		public String getName() {
			return title;
		}

		public boolean contains(ItemStack item) {
			return Arrays.asList(items).contains(item);
		}

		public ItemStack getItem(int index) {
			return items[index];
		}

		public void setItem(int index, ItemStack item) {
			items[index] = item;
		}
	}

	public class Human implements Player, PlayerInventory {
		private final String name;
		private boolean op;
		private Inventory open;
		private ItemStack helmet;

		Human(String name) {
			this.name = name;
		}

		// A click that no handler cancels picks the item up, as on a server.
		public InventoryClickEvent click(int slot) throws Exception {
			Inventory inventory = open;
			InventoryClickEvent event = new InventoryClickEvent(this, inventory, inventory.getItem(slot));
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
			if (!event.isCancelled()) inventory.setItem(slot, null);
			return event;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission) {
			return op;
		}

		public PlayerInventory getInventory() {
			return this;
		}

		public InventoryView openInventory(Inventory inventory) {
			open = inventory;
			out.println(name + " opens " + inventory.getName());
			ItemStack[] items = ((Chest) inventory).items;
			for (int slot = 0; slot < items.length; slot++)
				if (items[slot] != null) out.println("  " + slot + ": " + describe(items[slot]));
			// Returns null, whereas Bukkit returns the view it opened.
			return null;
		}

		public void closeInventory() {
			if (open != null) out.println(name + " closes " + open.getName());
			open = null;
		}

		public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
			// Only prints each item and reports nothing left over, whereas Bukkit stores the items
			// and returns those that did not fit.
			for (ItemStack item : items) out.println(name + " gets " + describe(item));
			return new HashMap<>();
		}

		public ItemStack getHelmet() {
			return helmet;
		}

		public void setHelmet(ItemStack helmet) {
			this.helmet = helmet;
			out.println(name + " wears " + (helmet == null ? "nothing" : describe(helmet)));
		}
	}
}
