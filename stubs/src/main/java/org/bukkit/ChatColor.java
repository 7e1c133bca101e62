// Stand-in for the game server's API, not the real one: chat colours, printed as their colour codes.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
