// Stand-in for the game server, not the real one: loads the plug-in that plugin.yml names, puts the players
// of its arguments ("name=permission,permission") online, turns each input line "name message" into that
// player's chat, prints what each player is sent, and disables the plug-in at the end of input.
package org.bukkit;

import java.io.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<Player>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public static void main(String[] args) throws Exception {
		run(new File("plugins"), args, new BufferedReader(new InputStreamReader(System.in, "UTF-8")),
				new PrintStream(System.out, true, "UTF-8"));
	}

	public static void run(File plugins, String[] players, BufferedReader in, PrintStream out) throws Exception {
		Server server = new Server();
		for (String player : players) server.players.add(new Player(player, out));
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(server, new File(plugins, (String) description.get("name")));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null;) {
			String[] chat = line.split(" ", 2);
			for (Player player : server.players) if (player.getName().equals(chat[0])) {
				PlayerChatEvent event = new PlayerChatEvent(player, chat[1]);
				server.pluginManager.callEvent(event);
				if (!event.isCancelled()) for (Player to : server.players) to.sendMessage("<" + chat[0] + "> " + chat[1]);
			}
		}
		plugin.onDisable();
	}
}
