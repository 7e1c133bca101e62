// Stand-in for the game server's API, not the real one: keeps the chat listeners that plug-ins register.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<PlayerListener> chatListeners = new ArrayList<PlayerListener>();

	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
		chatListeners.add(listener);
	}

	public void callEvent(PlayerChatEvent event) {
		for (PlayerListener listener : chatListeners) listener.onPlayerChat(event);
	}
}
