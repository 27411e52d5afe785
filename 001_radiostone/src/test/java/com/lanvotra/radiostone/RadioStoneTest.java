package com.lanvotra.radiostone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in in the stand-in server, loaded from target/classes as the start command loads its jar.
 */
class RadioStoneTest {

    Server server = new Server();
    /**
     * Server.load makes the data folder beside target/classes, under the plug-in's name.
     */
    Path config = Path.of("target/RadioStone/config.yml");

    @BeforeEach
    @AfterEach
    void emptyDataFolder() throws Exception {
        Files.deleteIfExists(config);
    }

    void enable(String configText) throws Exception {
        // With null nothing is written, so the plug-in starts with no config file.
        if (configText != null) {
            Files.createDirectories(config.getParent());
            Files.writeString(config, configText);
        }
        server.load(new File("target/classes"));
    }

    void run(String... lines) {
        for (String line : lines) {
            // command returns null on success and an error text otherwise, so any bad command
            // fails the test with its line as the message.
            assertEquals(null, server.command(line), line);
        }
    }

    // Wool of the colour at y 0, the block at y 1, and the torch or lever on top at y 2.
    void build(int x, int z, int colour, String block, String top) {
        run("set " + x + " 0 " + z + " WOOL " + colour, "set " + x + " 1 " + z + " " + block, "set " + x + " 2 " + z + " " + top);
    }

    // The data of the levers at y 2 of the given x, z pairs.
    String levers(int... xz) {
        String data = "";
        for (int i = 0; i < xz.length; i += 2) {
            // show prints the material and then the data, as in "LEVER 8", so word 1 is the data
            // byte.
            data += server.command("show " + xz[i] + " 2 " + xz[i + 1]).split(" ")[1] + " ";
        }
        return data.trim();
    }

    @Test
    void firstEnableWritesTheDefaultConfigAndGoesByIt() throws Exception {
        enable(null);
        assertEquals("Radius: 40\nReceiverBlock: 42\nTransmitterBlock: 41\n", Files.readString(config));
        build(0, 0, 3, "GOLD_BLOCK", "REDSTONE_TORCH_ON");
        build(35, -30, 3, "IRON_BLOCK", "LEVER");
        run("toggle 0 2 0");
        // The receiver is 35 blocks off on x and 30 on z, both within the default radius of 40.
        assertEquals("8", levers(35, -30));
    }

    @Test
    void aRadiusThatIsNoNumberStopsTheEnable() throws Exception {
        assertThrows(NumberFormatException.class, () -> enable("Radius: far\n"));
    }

    @Test
    void transmitterFlipsTheReceiversOfItsColourInRange() throws Exception {
        enable("Radius: 6\n");
        build(0, 0, 3, "GOLD_BLOCK", "REDSTONE_TORCH_ON");
        build(3, 0, 3, "IRON_BLOCK", "LEVER");
        build(-5, 2, 3, "IRON_BLOCK", "LEVER");
        build(2, 2, 4, "IRON_BLOCK", "LEVER");
        build(10, 0, 3, "IRON_BLOCK", "LEVER");
        run("toggle 0 2 0");
        // (2, 2) has colour 4 and (10, 0) lies beyond radius 6, so neither flips.
        assertEquals("8 8 0 0", levers(3, 0, -5, 2, 2, 2, 10, 0));
        run("toggle 0 2 0");
        assertEquals("0 0 0 0", levers(3, 0, -5, 2, 2, 2, 10, 0));
    }

    @Test
    void toggledReceiverBuiltLaterLinksToTheTransmitter() throws Exception {
        enable("Radius: 6\n");
        build(0, 0, 3, "GOLD_BLOCK", "REDSTONE_TORCH_ON");
        run("toggle 0 2 0");
        build(0, 3, 3, "IRON_BLOCK", "LEVER");
        build(-3, 0, 3, "IRON_BLOCK", "LEVER 8");
        run("toggle 0 2 3", "toggle 0 2 0");
        // Only the receiver toggled after it was built flips, from 8 back to 0; (-3, 0) was placed
        // already at 8 and is left alone.
        assertEquals("0 8", levers(0, 3, -3, 0));
    }

    @Test
    void brokenReceiverIsUnlinked() throws Exception {
        enable("Radius: 6\n");
        build(0, 0, 3, "GOLD_BLOCK", "REDSTONE_TORCH_ON");
        build(3, 0, 3, "IRON_BLOCK", "LEVER");
        build(-3, 0, 3, "IRON_BLOCK", "LEVER");
        build(0, 3, 3, "IRON_BLOCK", "LEVER");
        build(0, -3, 3, "IRON_BLOCK", "LEVER");
        run("toggle 0 2 0", "set 3 2 0 AIR", "set -3 0 0 AIR", "set 0 0 3 WOOL 5", "toggle 0 2 0");
        // (3, 0) reads 0 because set with no data leaves AIR at 0; the two receivers whose column
        // was broken keep 8, and only the intact (0, -3) flips back.
        assertEquals("0 8 8 0", levers(3, 0, -3, 0, 0, 3, 0, -3));
        run("set 3 2 0 LEVER 8", "set -3 0 0 WOOL 3", "set 0 0 3 WOOL 3", "toggle 0 2 0");
        // Restoring the columns does not link them again: only (0, -3) flips.
        assertEquals("8 8 8 8", levers(3, 0, -3, 0, 0, 3, 0, -3));
    }

    @Test
    void configuredBlocksAndRadiusAreWhatCounts() throws Exception {
        enable("Radius: 4\nReceiverBlock: 41\nTransmitterBlock: 42\n");
        build(0, 0, 3, "IRON_BLOCK", "REDSTONE_TORCH_OFF");
        build(3, 0, 3, "GOLD_BLOCK", "LEVER");
        build(6, 0, 3, "GOLD_BLOCK", "LEVER");
        build(0, 3, 3, "IRON_BLOCK", "LEVER");
        run("toggle 0 2 0");
        // Iron is no receiver under this config, and (6, 0) is past radius 4.
        assertEquals("8 0 0", levers(3, 0, 6, 0, 0, 3));
    }
}
