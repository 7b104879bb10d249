package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Stand-in for Bukkit's static entry point: it hands on the one running stand-in Server. */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
}
