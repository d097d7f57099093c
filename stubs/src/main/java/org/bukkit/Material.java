// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	GLASS, DISPENSER, MELON_BLOCK, NOTE_BLOCK, ICE, BRICK, BOOKSHELF, SPONGE, HAY_BLOCK, TNT, DIAMOND_HELMET
}
