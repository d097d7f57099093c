// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public interface Inventory {
	String getName();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	boolean contains(ItemStack item);
}
