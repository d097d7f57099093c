// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack getHelmet();

	void setHelmet(ItemStack helmet);
}
