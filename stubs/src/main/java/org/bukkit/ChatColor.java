// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	DARK_GRAY('8'), DARK_AQUA('3'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "§" + code;
	}
}
