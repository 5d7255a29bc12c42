package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stand-in for Bukkit's EventHandler: marks a listener's method that takes an event.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
