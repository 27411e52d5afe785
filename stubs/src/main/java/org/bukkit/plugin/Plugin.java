// Stand-in for Bukkit's Plugin: what a listener is registered under.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
}
