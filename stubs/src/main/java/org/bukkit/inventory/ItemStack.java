// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private String displayName;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		final String[] name = {displayName};
		return new ItemMeta() {
			public String getDisplayName() {
				return name[0];
			}

			public boolean hasDisplayName() {
				return name[0] != null;
			}

			public void setDisplayName(String displayName) {
				name[0] = displayName;
			}
		};
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	/**
	 * Compares only type and name, whereas Bukkit also checks amount, durability and the full
	 * meta.
	 */
	public boolean equals(Object other) {
		return other instanceof ItemStack && (type + displayName).equals(((ItemStack) other).type + ((ItemStack) other).displayName);
	}
}
