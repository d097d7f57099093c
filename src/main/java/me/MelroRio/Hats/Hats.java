/*
 * Offers players a chest-style menu of blocks they can wear as helmets. onEnable builds one shared
 * 54-slot inventory from the create methods. The hats command opens that same inventory for a
 * permitted player. onMenuClick recognises the menu by its title, matches the clicked item's
 * display name to a create method, and puts a fresh copy on the player's head or empties the
 * helmet slot. The display names set in the create methods are the only link between menu and
 * handler, so a label changed in one place must change in the other.
 */
package me.MelroRio.Hats;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Hats extends JavaPlugin implements Listener {
	
	/**
	 * Built once in onEnable and shared by every viewer; it is null until then, and both the click
	 * handler and the command read it, so onEnable must run first.
	 */
	public static Inventory menu;
	
	@SuppressWarnings("deprecation")
	public void onEnable() {
		   Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Hats" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Enable!");
		   this.getServer().getPluginManager().registerEvents(this, this);	
		   // A 54-slot inventory is six rows of nine, and slot = row*9 + column counting from
		   // zero. So 13 = 1*9+4 is the centre of the second row, 20 to 24 fill the middle of the
		   // third row, and 40 = 4*9+4 is the centre of the fifth.
		   menu = Bukkit.getServer().createInventory(null, 54, "§4§k..§2§lHats§4§k..");
		   menu.setItem(11, createGlassHat());
		   menu.setItem(12, createDispenserHat());
		   menu.setItem(13, createMelonHat());
		   menu.setItem(14, createNoteBlockHat());
		   menu.setItem(15, createIceHat());
		   menu.setItem(20, createBrickHat());
		   menu.setItem(21, createBookshelfHat());
		   menu.setItem(22, createSpongeHat());
		   menu.setItem(23, createHayBlockHat());
		   menu.setItem(24, createTntHat());
		   menu.setItem(40, createRemoveHatItem());   
		   }
	
		public void onDisable() {
		   Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.DARK_AQUA + "Hats" + ChatColor.DARK_GRAY + "] " + ChatColor.GREEN + "Desable!");
		   }
	
		@EventHandler
		public void onMenuClick(InventoryClickEvent e) {
			Player p = (Player)e.getWhoClicked();
			// Every click while the menu is open is cancelled, so no item goes into or out of it.
			if (e.getInventory().getName().equalsIgnoreCase(menu.getName())) e.setCancelled(true);
			// These early returns come after the cancel above, so clicks on empty or unnamed slots
			// inside the menu are still blocked.
			if(e.getCurrentItem() == null)return;
			if (e.getCurrentItem().getItemMeta() == null)return;
			if (!e.getCurrentItem().getItemMeta().hasDisplayName())return;
			if (e.getInventory().getName().equalsIgnoreCase(menu.getName())) {
				// Captured before any branch replaces the helmet, so the final step can compare
				// the old helmet with the new one.
				ItemStack worn = p.getInventory().getHelmet();
				// Labels are matched with contains, so no label may be part of another. The §a
				// prefix keeps the hats apart from the §c remove item.
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aGlass")) {
				e.setCancelled(true);
				// A worn helmet that is not a hat goes back to the inventory below.
				p.getInventory().setHelmet(createGlassHat());
				p.closeInventory();	
				}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aDispenser")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createDispenserHat());
					p.closeInventory();	
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aMelon")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createMelonHat());
					p.closeInventory();	
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aNoteBlock")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createNoteBlockHat());
					p.closeInventory();	
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aIce")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createIceHat());
					p.closeInventory();	
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aBrick")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createBrickHat());
					p.closeInventory();	
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aBookshelf")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createBookshelfHat());
					p.closeInventory();	
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aSponge")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createSpongeHat());
					p.closeInventory();	
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aHayBlock")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createHayBlockHat());
					p.closeInventory();	
					}
				if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§aTNT")) {
					e.setCancelled(true);
					p.getInventory().setHelmet(createTntHat());
					p.closeInventory();	
					}
				else if(e.getCurrentItem().getItemMeta().getDisplayName().contains("§cRemove Hat")) {
					e.setCancelled(true);
					// Setting null empties the helmet slot, so the old helmet is then handled only
					// by the final step.
					p.getInventory().setHelmet(null);
					p.closeInventory();	
					}
				// The old helmet is returned only when it is not one of the menu items and differs
				// from what is now worn. For example, clicking Glass while wearing Glass leaves
				// worn equal to the new helmet, so no extra copy appears.
				if (worn != null && !menu.contains(worn) && !worn.equals(p.getInventory().getHelmet())) p.getInventory().addItem(worn);
			}
		}

		@SuppressWarnings("deprecation")
		public ItemStack createGlassHat() {
	     
		    // Each call builds a new stack of one. The item in the menu and the item put on a head
		    // are therefore separate objects, and changing one does not change the other.
		    ItemStack is = new ItemStack(Material.GLASS);
		    ItemMeta im = is.getItemMeta();

		    // The click handler finds this hat by this exact label.
		    im.setDisplayName("§aGlass");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createDispenserHat() {
		    ItemStack is = new ItemStack(Material.DISPENSER);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aDispenser");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createMelonHat() {
		    ItemStack is = new ItemStack(Material.MELON_BLOCK);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aMelon");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createNoteBlockHat() {
		    ItemStack is = new ItemStack(Material.NOTE_BLOCK);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aNoteBlock");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createIceHat() {
		    ItemStack is = new ItemStack(Material.ICE);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aIce");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createBrickHat() {
		    ItemStack is = new ItemStack(Material.BRICK);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aBrick");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createBookshelfHat() {
		    ItemStack is = new ItemStack(Material.BOOKSHELF);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aBookshelf");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createSpongeHat() {
		    ItemStack is = new ItemStack(Material.SPONGE);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aSponge");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createHayBlockHat() {
		    ItemStack is = new ItemStack(Material.HAY_BLOCK);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aHayBlock");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createTntHat() {
		    ItemStack is = new ItemStack(Material.TNT);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§aTNT");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		@SuppressWarnings("deprecation")
		public ItemStack createRemoveHatItem() {
		    // Same material as the glass hat, so only the display name tells the two apart in the
		    // handler.
		    ItemStack is = new ItemStack(Material.GLASS);
		    ItemMeta im = is.getItemMeta();

		    im.setDisplayName("§cRemove Hat");
		    
		    is.setItemMeta(im);
		    
		    return is;
		}
		
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			// Console senders get no reply. Every path returns true, so Bukkit never prints the
			// command's usage text.
			if(!(sender instanceof Player)) return true;
			Player jucator = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("hats")) {
				// Players without hats.open are refused before the menu opens.
				if(!sender.hasPermission("hats.open")) { sender.sendMessage(ChatColor.RED + "You do not have permission!"); return true; }
				// Opens the one shared instance, so all viewers see the same items. The click
				// cancel is what keeps those items in place.
				jucator.openInventory(menu);
			}
		return true;
		}
}
