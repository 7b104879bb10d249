package org.bukkit.command;

/** Stand-in for Bukkit's Command: the name of the command that was typed. */
public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
