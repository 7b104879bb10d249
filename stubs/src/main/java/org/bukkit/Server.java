/*
 * Unlike Bukkit, whose Server is an interface, this is a runnable class: main reads the main class
 * and command names from plugin.yml, then treats standard-input lines as join, quit, op, reload,
 * stop or commands.
 */
package org.bukkit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server: loads the plug-in jar named by its argument, with the WorldEdit
 * stand-in beside it, then reads console lines from standard input (README lists them).
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Set<String> ops = new HashSet<String>();
	private final Map<String, Player> players = new HashMap<String, Player>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}

	public static void main(String[] args) throws Exception {
		Server server = Bukkit.server = new Server();
		WorldEditPlugin worldEdit = new WorldEditPlugin();
		server.pluginManager.addPlugin("WorldEdit", worldEdit);

		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		String main = null;
		Set<String> commands = new HashSet<String>();
		boolean inCommands = false;
		BufferedReader yml = new BufferedReader(new InputStreamReader(loader.findResource("plugin.yml").openStream(), "UTF-8"));
		for (String line; (line = yml.readLine()) != null;) {
			if (line.startsWith("main:")) main = line.substring(5).trim();
			if (inCommands && line.matches("  \\w+:")) commands.add(line.trim().replace(":", ""));
			inCommands = line.equals("commands:") || inCommands && line.startsWith(" ");
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).newInstance();
		plugin.onEnable();

		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split(" +");
			if (words.length == 2 && words[0].equals("join")) {
				server.players.put(words[1], new Player(words[1]));
				server.pluginManager.callEvent(new PlayerJoinEvent(server.players.get(words[1])));
			} else if (words.length == 2 && words[0].equals("quit")) {
				server.pluginManager.callEvent(new PlayerQuitEvent(server.players.remove(words[1])));
			} else if (line.trim().equals("reload")) {
				plugin.onDisable();
				server.pluginManager.unregisterAll();
				plugin = (JavaPlugin) new URLClassLoader(loader.getURLs(), loader.getParent()).loadClass(main).newInstance();
				plugin.onEnable();
			} else if (words.length == 2 && words[0].equals("op")) {
				server.ops.add(words[1]);
			} else {
				Player player = words.length > 1 && words[1].startsWith("/") ? server.players.get(words[0]) : null;
				CommandSender sender = player != null ? player : console;
				int at = player != null ? 1 : 0;
				String label = words[at].replaceFirst("^/", "");
				JavaPlugin target = commands.contains(label.toLowerCase()) ? plugin
						: player != null && label.matches("/(copy|paste)") ? worldEdit : null;
				if (target == null) sender.sendMessage("Unknown command.");
				else target.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, at + 1, words.length));
			}
		}
		plugin.onDisable();
	}
}
