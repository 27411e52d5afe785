// Stand-in for the Minecraft server that hosts Bukkit plug-ins: it loads and enables the plug-in jars (or classes
// folders) named on its command line, then does a player's and a circuit's part from block commands read from
// standard input, one a line, until the input ends:
//   set X Y Z MATERIAL [DATA]   places a block
//   toggle X Y Z                flips a lever or a redstone torch, then calls a BlockRedstoneEvent for it
//   show X Y Z                  prints the block's material and data
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final List<JavaPlugin> plugins = new ArrayList<>();
	final World world = new World();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Reads the plug-in's plugin.yml, creates its main class and enables it, with a data folder beside the jar.
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(file.getAbsoluteFile().getParentFile(), name), this);
		plugin.getLogger().info("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		plugins.add(plugin);
	}

	// Runs one command line and returns what it prints, or null.
	public String command(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			switch (words[0]) {
			case "set":
				block.setType(Material.valueOf(words[4]));
				block.setData(words.length > 5 ? Byte.parseByte(words[5]) : 0);
				return null;
			case "toggle":
				if (block.getType() == Material.LEVER)
					block.setData((byte) (block.getData() ^ 0x8));
				else if (block.getType() == Material.REDSTONE_TORCH_ON)
					block.setType(Material.REDSTONE_TORCH_OFF);
				else if (block.getType() == Material.REDSTONE_TORCH_OFF)
					block.setType(Material.REDSTONE_TORCH_ON);
				pluginManager.callEvent(new BlockRedstoneEvent(block));
				return null;
			case "show":
				return block.getType() + " " + block.getData();
			}
			return "error: unknown command " + words[0];
		} catch (Exception e) {
			return "error: " + (e.getCause() != null ? e.getCause() : e);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String arg : args)
			server.load(new File(arg));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String out = server.command(line);
			if (out != null)
				System.out.println(out);
		}
		for (JavaPlugin plugin : server.plugins)
			plugin.onDisable();
	}
}
