/*
 * Runs as a Bukkit plugin that gives each player three WorldEdit clipboard slots, switched with
 * /csw switch <1,2,3>. The class is both the plugin and its own listener: onJoin builds a
 * ClipboardMap in the static clipboardList, onQuit removes it, and onEnable runs onJoin for
 * players already online. onCommand parses /csw and hands the slot argument to switchTo. switchTo
 * stores the session's live clipboard in the slot being left and loads the chosen slot, so the
 * player's entry must exist before it runs.
 */
package me.IxleTec.EZWE.Main;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Prepended by sndmg to each message; the § sequences are Minecraft chat color codes.
	 */
	public static String prefix = "§7[§3Clipboard Switcher§7] ";
	/**
	 * Keyed by the Player object and shared by every handler in this class; switchTo reads the
	 * sender's entry with no fallback, so it relies on onJoin having run for that player.
	 */
	public static HashMap<Player, ClipboardMap> clipboardList = new HashMap<Player, ClipboardMap>();
	
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		// Players already online, as after a reload, get their entry as on joining
		for(Player p : getServer().getOnlinePlayers()) onJoin(new PlayerJoinEvent(p));
		
		System.out.println("[eZWe] eZClipboardSwitcher enabled.");
	}
	
	public void onDisable() {
		System.out.println("[eZWe] eZClipboardSwitcher disabled.");
	}
	
	public static void sndmg(Player p, String message) {
		p.sendMessage(prefix + message);
	}
	
	/**
	 * Looks the plugin up by its registered name and casts the result to WorldEditPlugin; every
	 * WorldEdit call here goes through it.
	 */
	public WorldEditPlugin getWorldEdit()
	  {
	    return (WorldEditPlugin) getServer().getPluginManager().getPlugin("WorldEdit");
	  }
	
	/**
	 * Dispatches /csw by argument count: none prints plugin info, one prints help or the switch
	 * usage, two runs a switch if the player holds cswitcher.switch, and more prints the help
	 * page.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("csw")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;

				if(args.length == 0) {
					sndmg(p, "§beZClipboard Switcher for WorldEdit 5! Version§6 1.0");
					sndmg(p, "§bDeveloped by §6SampleAuthor");
					sndmg(p, "§bTo get a list of commands: §6/csw help");
				} else if(args.length == 1) {
					if(args[0].equalsIgnoreCase("help")) {
						p.sendMessage("§a§l|--| §6§lHelp §a§l|--|");
						p.sendMessage("§7/csw - §bShows you informations about the plugin");
						p.sendMessage("§7/csw help - §bShows you this page");
						p.sendMessage("§7/csw switch - §bswitch your WorldEdit Clipboard");
					} else if(args[0].equalsIgnoreCase("switch")) {
						// A bare switch only shows usage; single arguments other than help and
						// switch get no reply.
						sndmg(p, "§bUsage: /csw switch <1,2,3>");
					}
				} else if(args.length == 2) {
					if(args[0].equalsIgnoreCase("switch")) {
						if(p.hasPermission("cswitcher.switch")) {
							
							switchTo(args[1], p);
							
						} else sndmg(p, "§cAcces denied");
					}
				} else {
					// Three or more arguments show the same help page as /csw help.
					p.sendMessage("§a§l|--| §6§lHelp §a§l|--|");
					p.sendMessage("§7/csw - §bShows you informations about the plugin");
					p.sendMessage("§7/csw help - §bShows you this page");
					p.sendMessage("§7/csw switch - §bswitch your WorldEdit Clipboard");
				}
			} else {
				// Non-player senders get this line on the server's standard output, not as a
				// reply.
				System.out.println("[eZWe] You cannot use any commands from Clipboard Switcher at console!");
			}
		}
		
		
		// Always true: each reply above is complete, so Bukkit sends no usage text after it.
		return true;
	}
	
	/**
	 * Each of the three branches repeats one pattern for its target slot. For example, if
	 * currentCc is 2 and board is "3", the live clipboard goes into slot 2, currentCc becomes 3,
	 * and slot 3 is loaded into the session; choosing the slot already in use only sends a
	 * message.
	 */
	public void switchTo(String board, Player p) {
		if(board.equalsIgnoreCase("1")) {
			WorldEditPlugin we = getWorldEdit();
			LocalSession session = we.getWorldEdit().getSession(p.getName());
		    
		    try {
		    // Throws EmptyClipboardException if the session holds no clipboard; it is the first
		    // statement in the try, so the map and session stay unchanged when it does.
		    CuboidClipboard cc = session.getClipboard();
			
			if(clipboardList.get(p).getCurrentCc() == 1) {
				
				sndmg(p, "§cYou are already on clipboard 1");
				
			} else if(clipboardList.get(p).getCurrentCc() == 2) {
				
				// The live clipboard is saved into the slot being left before the target is
				// loaded; otherwise anything copied since the last switch would be overwritten and
				// lost.
				clipboardList.get(p).setClipboard2(cc);
				
				clipboardList.get(p).setCurrentCc(1);
				session.setClipboard(clipboardList.get(p).getClipboard1());
				
				sndmg(p, "§aYou now using clipboard 1");
				
			} else if(clipboardList.get(p).getCurrentCc() == 3) {
				
				clipboardList.get(p).setClipboard3(cc);
				
				clipboardList.get(p).setCurrentCc(1);
				session.setClipboard(clipboardList.get(p).getClipboard1());
				
				sndmg(p, "§aYou now using clipboard 1");
				
			}
		    } catch(EmptyClipboardException e) {
		    	sndmg(p, "§cI'm sorry but an error occurred during load your current clipboard. I cannot guarantee you that your clipboard ist still alive. Note: If you use this plugin after a reload, you must reconnect.");
		    	sndmg(p, "§cError: EmptyClipboardException");
		    	e.printStackTrace();
		    }
			
		} else if(board.equalsIgnoreCase("2")) {
			WorldEditPlugin we = getWorldEdit();
			LocalSession session = we.getWorldEdit().getSession(p.getName());
			
			try {
			
			CuboidClipboard cc = session.getClipboard();
			
			if(clipboardList.get(p).getCurrentCc() == 1) {
				
				clipboardList.get(p).setClipboard1(cc);
				
				clipboardList.get(p).setCurrentCc(2);
				session.setClipboard(clipboardList.get(p).getClipboard2());
				
				sndmg(p, "§aYou now using clipboard 2");
				
			} else if(clipboardList.get(p).getCurrentCc() == 2) {
				
				sndmg(p, "§cYou are already on clipboard 2");
				
			} else if(clipboardList.get(p).getCurrentCc() == 3) {
				
				clipboardList.get(p).setClipboard3(cc);
				
				clipboardList.get(p).setCurrentCc(2);
				session.setClipboard(clipboardList.get(p).getClipboard2());
				
				sndmg(p, "§aYou now using clipboard 2");
				
			}
		    } catch(EmptyClipboardException e) {
		    	sndmg(p, "§cI'm sorry but an error occurred during load your current clipboard. I cannot guarantee you that your clipboard ist still alive. Note: If you use this plugin after a reload, you must reconnect.");
		    	sndmg(p, "§cError: EmptyClipboardException");
		    	e.printStackTrace();
		    }
			
		} else if(board.equalsIgnoreCase("3")) {
			WorldEditPlugin we = getWorldEdit();
			LocalSession session = we.getWorldEdit().getSession(p.getName());
			
			try {
			
			CuboidClipboard cc = session.getClipboard();
			
			if(clipboardList.get(p).getCurrentCc() == 1) {
				
				clipboardList.get(p).setClipboard1(cc);
				
				clipboardList.get(p).setCurrentCc(3);
				session.setClipboard(clipboardList.get(p).getClipboard3());
				
				sndmg(p, "§aYou now using clipboard 3");
				
			} else if(clipboardList.get(p).getCurrentCc() == 2) {
				
				clipboardList.get(p).setClipboard2(cc);
				
				clipboardList.get(p).setCurrentCc(3);
				session.setClipboard(clipboardList.get(p).getClipboard3());
				
				sndmg(p, "§aYou now using clipboard 3");
				
			} else if(clipboardList.get(p).getCurrentCc() == 3) {
				
				sndmg(p, "§aYou are already on clipboard 3");
				
			}
		    } catch(EmptyClipboardException e) {
		    	sndmg(p, "§cI'm sorry but an error occurred during load your current clipboard. I cannot guarantee you that your clipboard ist still alive. Note: If you use this plugin after a reload, you must reconnect.");
		    	sndmg(p, "§cError: EmptyClipboardException");
		    	e.printStackTrace();
		    }
			
		} else {
			// Only 1, 2 and 3 match; anything else, such as "4" or " 1", is reported back.
			sndmg(p, "§cUnknown clipboard §6" + board);
		}
	}
	
	/**
	 * Creates an entry at slot 1 and stores the session's current clipboard, or a new empty one,
	 * in all three slots. The put appears in both paths, so the entry is added whether or not the
	 * session has a clipboard.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Entries are keyed by the Player object and removed on quit, so an existing entry keeps
		// its slots.
		if(clipboardList.containsKey(e.getPlayer())) {
			System.out.println("Already in list...");
		} else {
			ClipboardMap cm = new ClipboardMap(this);
			cm.setOwner(e.getPlayer());
			cm.setCurrentCc(1);
			
			WorldEditPlugin we = getWorldEdit();
			LocalSession session = we.getWorldEdit().getSession(e.getPlayer().getName());
			try {
			CuboidClipboard cc = session.getClipboard();
			cm.setClipboard1(cc);
			cm.setClipboard2(cc);
			cm.setClipboard3(cc);
			
			clipboardList.put(e.getPlayer(), cm);
			
			} catch (EmptyClipboardException e1) {
			// No clipboard yet: start all three slots with an empty one
			CuboidClipboard cc = new CuboidClipboard(new Vector(0, 0, 0));
			cm.setClipboard1(cc);
			cm.setClipboard2(cc);
			cm.setClipboard3(cc);
			
			clipboardList.put(e.getPlayer(), cm);
			}
		}
	}
	
	/**
	 * Dropping the entry discards the player's stored slots; on the next join, new slots are built
	 * from the session's clipboard at that time.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		clipboardList.remove(e.getPlayer());
	}
	
}
