// Stand-in for the game server's API, not the real one: what a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin {
	private Server server;
	private Configuration configuration;

	/** The server hands the plug-in itself and its data folder, before onEnable. */
	public void initialize(Server server, File dataFolder) throws IOException {
		this.server = server;
		configuration = new Configuration(new File(dataFolder, "config.yml"));
	}

	public Server getServer() {
		return server;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public abstract void onEnable();

	public abstract void onDisable();
}
