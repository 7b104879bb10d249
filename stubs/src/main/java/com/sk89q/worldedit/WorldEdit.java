package com.sk89q.worldedit;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for WorldEdit: one session for each player name. */
public class WorldEdit {
	private final Map<String, LocalSession> sessions = new HashMap<String, LocalSession>();

	public LocalSession getSession(String playerName) {
		return sessions.computeIfAbsent(playerName, name -> new LocalSession());
	}
}
