// Stand-in for the game server's API, not the real one: a player online on the stand-in server.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

public class Player {
	private final String name;
	private final List<String> permissions;
	private final PrintStream out;

	/** From "name=permission,permission"; a bare name holds none. What the player is sent goes to out. */
	public Player(String player, PrintStream out) {
		String[] part = player.split("=", 2);
		name = part[0];
		permissions = Arrays.asList(part.length > 1 ? part[1].split(",") : new String[0]);
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println("to " + name + ": " + message);
	}
}
