package com.sk89q.worldedit;

/** Stand-in for WorldEdit's EmptyClipboardException: the session holds no clipboard. */
public class EmptyClipboardException extends Exception {
}
