// Stand-in for the game server's API, not the real one: the events and priorities a plug-in registers for.
package org.bukkit.event;

public class Event {
	public enum Type { PLAYER_CHAT }

	public enum Priority { Highest }
}
