package org.bukkit;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.PluginManager;

/** Stand-in for a Bukkit server. */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Set<String> ops = new HashSet<String>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean isOp(String name) {
		return ops.contains(name);
	}
}
