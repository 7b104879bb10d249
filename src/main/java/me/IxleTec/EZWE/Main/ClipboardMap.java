/*
 * Holds one player's three stored WorldEdit clipboards and the number of the slot now loaded in
 * that player's session. Main creates one per player on join, and switchTo reads the slot number
 * to choose where the live clipboard is saved.
 */
package me.IxleTec.EZWE.Main;

import com.sk89q.worldedit.CuboidClipboard;

import org.bukkit.entity.Player;

public class ClipboardMap {
	
	private Main plugin;
	
	public ClipboardMap(Main plugin) {
		this.plugin = plugin;
	}
	
	private Player owner;
	private CuboidClipboard cc1;
	private CuboidClipboard cc2;
	private CuboidClipboard cc3;
	private int currentCc = 1;

	public void setOwner(Player p) {
		this.owner = p;
	}
	
	public void setCurrentCc(int wert) {
		this.currentCc = wert;
	}
	
	public void setClipboard1(CuboidClipboard cc) {
		this.cc1 = cc;
	}
	
	public void setClipboard2(CuboidClipboard cc) {
		this.cc2 = cc;
	}
	
	public void setClipboard3(CuboidClipboard cc) {
		this.cc3 = cc;
	}
	
	public Player getOwner() {
		return owner;
	}
	
	public CuboidClipboard getClipboard1() {
		return cc1;
	}
	
	public CuboidClipboard getClipboard2() {
		return cc2;
	}
	
	public CuboidClipboard getClipboard3() {
		return cc3;
	}
	
	/**
	 * Boxed from the int field; Main compares it with int literals, which unboxes it, so ==
	 * compares the value.
	 */
	public Integer getCurrentCc() {
		return currentCc;
	}
	
}
