package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player: prints what it is sent; operators have every permission, others none; equal by name. */
public class Player implements CommandSender {
	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean equals(Object other) {
		return other instanceof Player && ((Player) other).name.equals(name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public boolean hasPermission(String permission) {
		return Bukkit.getServer().isOp(name);
	}
}
