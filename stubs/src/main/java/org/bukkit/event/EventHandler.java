package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Bukkit's EventHandler: marks a Listener method that gets events. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
