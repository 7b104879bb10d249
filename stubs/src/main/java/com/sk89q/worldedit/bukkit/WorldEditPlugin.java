/*
 * Unlike WorldEdit, //copy here takes the clipboard size as three numbers, and //paste only prints
 * that size.
 */
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EmptyClipboardException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEdit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for WorldEdit's Bukkit plug-in: one WorldEdit, and the player commands //copy W H L and //paste. */
public class WorldEditPlugin extends JavaPlugin {
	private final WorldEdit worldEdit = new WorldEdit();

	public WorldEdit getWorldEdit() {
		return worldEdit;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = (Player) sender;
		LocalSession session = worldEdit.getSession(player.getName());
		if (command.getName().equals("/copy")) {
			Vector size = new Vector(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
			session.setClipboard(new CuboidClipboard(size));
			player.sendMessage("Copied " + size);
		} else {
			try {
				player.sendMessage("Clipboard " + session.getClipboard().getSize());
			} catch (EmptyClipboardException e) {
				player.sendMessage("Your clipboard is empty.");
			}
		}
		return true;
	}
}
