// Stand-in for the game server's API, not the real one: what a plug-in extends to hear players' chat.
package org.bukkit.event.player;

public class PlayerListener {
	public void onPlayerChat(PlayerChatEvent event) {
	}
}
