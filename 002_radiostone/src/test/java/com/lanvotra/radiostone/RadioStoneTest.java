package com.lanvotra.radiostone;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in in the stand-in server, loaded from target/classes as the start command loads its jar.
 */
class RadioStoneTest {

	Server server = new Server();

	void run(String... lines) {
		for (String line : lines)
			assertEquals(null, server.command(line), line);
	}

	// Wool of the colour at y 0, an iron block at y 1 and a lever at y 2.
	void receiver(int x, int z, int colour) {
		run("set " + x + " 0 " + z + " WOOL " + colour, "set " + x + " 1 " + z + " IRON_BLOCK", "set " + x + " 2 " + z + " LEVER");
	}

	String levers() {
		String data = "";
		for (String xz : new String[] { "3 2 0", "-14 2 14", "2 2 2", "16 2 0" })
			data += server.command("show " + xz).split(" ")[1] + " ";
		return data.trim();
	}

	@Test
	void torchOnWoolFlipsTheLeversOfItsColourWithin15Blocks() throws Exception {
		server.load(new File("target/classes"));
		run("set 0 1 0 WOOL 3", "set 0 2 0 REDSTONE_TORCH_ON", "set 5 1 5 GOLD_BLOCK", "set 5 2 5 REDSTONE_TORCH_ON");
		receiver(3, 0, 3);
		receiver(-14, 14, 3);
		receiver(2, 2, 4);
		receiver(16, 0, 3);
		run("toggle 0 2 0");
		assertEquals("8 8 0 0", levers());
		run("toggle 5 2 5");
		assertEquals("8 8 0 0", levers());
		run("toggle 0 2 0");
		assertEquals("0 0 0 0", levers());
	}
}
