package me.talrenia.iTalk;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

/**
 * Single plugin instance, config and language list are kept static so the listener can reach them
 * through iTalk.talk.
 */
public class iTalk extends JavaPlugin {

	private final iTalkPlayerListener playerListener = new iTalkPlayerListener(this);
	Logger log = Logger.getLogger("Minecraft");
	
	public static iTalk plugin;
	public static Configuration CONFIG;
	public static String[] languages;
	
	public void onDisable() {
		CONFIG.save();
		log.info("[iTalk] DISABLED");
	}

	public void onEnable() {
		plugin = this;
		CONFIG = this.getConfiguration();
		
		// displayMode=hidden/warning/fun
		String displayMode = CONFIG.getString("displayMode", "fun"); 
		String langs = CONFIG.getString("languages", "all");
		String defaultLang = CONFIG.getString("defaultLang", "all");
		// For example, "English, French" becomes "english,french" and then splits into
		// {"english","french"}. Entries are lowercase with no spaces.
		langs = langs.toLowerCase().replaceAll(" ", "");
		languages = langs.split(",");
		
		// Register our event
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvent(Event.Type.PLAYER_CHAT, playerListener, Event.Priority.Highest, this);

		log.info("[iTalk] ENABLED v0.1 (by pluginauthor)");
	}

	/**
	 * Turns "default" into a concrete language, requires the writer to hold that language's
	 * permission, then shows the line to each online player who holds it too.
	 */
	public static void talk(Player writer, String message, String lang) {
		
		boolean langExists = false;
		
		// check if the msg has to be sent with a default lang (global)
		if(lang.equalsIgnoreCase("DEFAULT")) {
			
			// first check the default lang given in config
			String defaultLang = CONFIG.getString("defaultLang");
			if(defaultLang.length()>0) {
				lang = defaultLang;
				// The configured default counts only if it appears in the language list. Otherwise
				// langExists stays false unless the permission loop below sets it.
				for (int i = 0; i<languages.length; i++) {
					if (languages[i].equalsIgnoreCase(lang)) { langExists = true; break; }
					else langExists = false;
				}
			}
			
			// check the default language based on the writer permission
			for (int i = 0; i<languages.length; i++) {
				String tmp = languages[i].toLowerCase();
				if (writer.hasPermission("italk.default." + tmp)) { 
					lang = tmp;
					langExists = true;
					break; 
				}
			}
			
		} else { // if a language is specified
			
			// check if the language exists
			for (int i = 0; i<languages.length; i++) {
				if (languages[i].equalsIgnoreCase(lang)) { langExists = true; break; }
				else langExists = false;
			}
			
		}
		
		if(langExists) {
			
			// check if the writer has the permission to talk in this language
			boolean canSend = false;
			// Speaking needs italk.<lang> or italk.admin. The same test decides who can read the
			// line, so the writer also sees it.
			if (writer.hasPermission("italk." + lang.toLowerCase()) || writer.hasPermission("italk.admin")) canSend = true;
			else { writer.sendMessage("You don't have permission to talk in this language."); canSend = false; }
			
			if (canSend) {
				
				Player[] pArray = plugin.getServer().getOnlinePlayers();
				for (int i = 0; i<pArray.length; i++) {
					Player player = pArray[i];
					if(player.hasPermission("italk." + lang.toLowerCase()) || player.hasPermission("italk.admin")) {
						// understand the language, display in cool color...
						player.sendMessage(ChatColor.BLUE + "[" + lang.toUpperCase() + "] " + ChatColor.WHITE + writer.getName() +  "> " + message);
					} else {
						// does not understand this language, hide or fun or warning
						String mode = CONFIG.getString("displayMode", "hidden");
						// When displayMode is unset, this reads it as "hidden". Only "warning"
						// sends anything to players who lack the language.
						if(mode.equalsIgnoreCase("hidden")) { } // nothing to do
						else if(mode.equalsIgnoreCase("warning")) { player.sendMessage(writer.getName() + " > [Unknown language]"); }
						else if(mode.equalsIgnoreCase("fun")) {
							// fun mode currently displays nothing
						}
					}
				}
				
			}
			
		} else {
			writer.sendMessage("This language doesn't exists.");
		}
	}

}
