package com.sk89q.worldedit;

/** Stand-in for WorldEdit's Vector: three whole coordinates. */
public class Vector {
	private final int x, y, z;

	public Vector(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public String toString() {
		return x + " x " + y + " x " + z;
	}
}
