package me.talrenia.iTalk;

import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerListener;

public class iTalkPlayerListener extends PlayerListener {

	public static iTalk plugin;
	
	public iTalkPlayerListener(iTalk instance) {
		plugin = instance;
	}
	
    @Override
    public void onPlayerChat(PlayerChatEvent event) {
    	
    	String message = event.getMessage();
    	String lang = "default";
    	
    	// language detection
    	if(message.charAt(0) == '@') { // comes with lang
    		int pos = message.indexOf(" ");
    		if(pos < 0) { // default lang
    			lang = "default";
    		} else { // has a different lang than default
    			lang = message.substring(1, pos);
    			message = message.substring(pos + 1);
    		}
    	}

    	// translation :D
    	iTalk.talk(event.getPlayer(), message, lang);
    	
    	// cancel the event and dont send the message as it is
    	event.setCancelled(true);
    	
    }
	
}
