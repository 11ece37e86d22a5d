// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), YELLOW('e'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
