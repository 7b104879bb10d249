package com.sk89q.worldedit;

/** Stand-in for WorldEdit's CuboidClipboard: a copied region, known here by its size alone. */
public class CuboidClipboard {
	private final Vector size;

	public CuboidClipboard(Vector size) {
		this.size = size;
	}

	public Vector getSize() {
		return size;
	}
}
