/*
 * Drives the plug-in through the stubbed server. Each test starts a new plug-in instance with
 * loadPlugin and enablePlugin, fires one left or right click on a block of id 1, and then checks
 * the block's id, the world's drops, the tool's durability or the config text. The config file is
 * the only state shared between starts: it is deleted before each test, and each start reads
 * whatever the file holds at that moment.
 */
package me.talrofen.SuperToolsPerm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Test;

public class SuperToolsPermTest {
	/**
	 * Must match the plugins/<name>/config.yml path that loadPlugin builds, or readConfig and
	 * writeConfig would miss the file the plug-in reads.
	 */
	private final File cfg = new File("plugins/SuperTools/config.yml");

	@Before
	public void clearConfig() {
		// The false result when no file exists is ignored, so every test begins without a config
		// file.
		cfg.delete();
	}

	/**
	 * Each call builds a new Server and plug-in and reads the config as it is now, so a start sees
	 * any edit that writeConfig made earlier.
	 */
	private PluginManager start() throws Exception {
		PluginManager pm = new Server().getPluginManager();
		pm.enablePlugin(pm.loadPlugin());
		return pm;
	}

	// A player with the permissions clicks a block of id 1 holding the tool
	private Block click(PluginManager pm, Action action, ItemStack tool, String... permissions) {
		Block block = new Block(new World(), 1);
		pm.callEvent(new PlayerInteractEvent(new Player(tool, permissions), action, block));
		return block;
	}

	private ItemStack tool(Material material) {
		return new ItemStack(material.getId(), 1);
	}

	private String readConfig() throws IOException {
		return new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
	}

	private void writeConfig(String text) throws IOException {
		FileWriter writer = new FileWriter(cfg);
		writer.write(text);
		writer.close();
	}

	@Test
	public void firstStartWritesConfigAndLaterStartKeepsIt() throws Exception {
		start();
		// With no file present, the first start must create one holding false.
		assertTrue(readConfig().contains("BlockDrops: false"));

		writeConfig("BlockDrops: true\n");
		start();
		// The unchanged text shows that a start does not rewrite a file that already exists.
		assertEquals("BlockDrops: true\n", readConfig());
	}

	@Test
	public void instabreakNeedsToolOfPermittedTierAndLeftClick() throws Exception {
		PluginManager pm = start();
		String permission = "ST.instabreak.iron";
		// An iron spade with the iron permission and a left click turns the block to 0; a gold
		// spade or a right click leaves it at 1.
		assertEquals(0, click(pm, Action.LEFT_CLICK_BLOCK, tool(Material.IRON_SPADE), permission).getTypeId());
		assertEquals(1, click(pm, Action.LEFT_CLICK_BLOCK, tool(Material.GOLD_SPADE), permission).getTypeId());
		assertEquals(1, click(pm, Action.RIGHT_CLICK_BLOCK, tool(Material.IRON_SPADE), permission).getTypeId());
	}

	@Test
	public void blockDropsFollowsTheConfigReadAtStart() throws Exception {
		String permission = "ST.instabreak.wood";
		Block block = click(start(), Action.LEFT_CLICK_BLOCK, tool(Material.WOOD_PICKAXE), permission);
		// loadPlugin read the configuration before the file existed, so no BlockDrops value was
		// loaded, and one item of the block's id 1 drops.
		assertEquals(1, block.getWorld().getDroppedItems().size());
		assertEquals(1, block.getWorld().getDroppedItems().get(0).getTypeId());

		// The earlier start wrote BlockDrops: false, and this start reads it, so the block becomes
		// 0 with nothing dropped.
		block = click(start(), Action.LEFT_CLICK_BLOCK, tool(Material.WOOD_PICKAXE), permission);
		assertEquals(0, block.getTypeId());
		assertTrue(block.getWorld().getDroppedItems().isEmpty());

		writeConfig("BlockDrops: true\n");
		block = click(start(), Action.LEFT_CLICK_BLOCK, tool(Material.WOOD_PICKAXE), permission);
		assertEquals(1, block.getWorld().getDroppedItems().size());
	}

	@Test
	public void invincibleWindsBackWearOfPermittedTier() throws Exception {
		PluginManager pm = start();
		ItemStack sword = tool(Material.DIAMOND_SWORD);
		// Durability counts wear upward from 0, the value a new stack holds.
		sword.setDurability((short) 150);
		click(pm, Action.RIGHT_CLICK_BLOCK, sword, "ST.invincible.diamond");
		// The diamond permission takes 100 off the wear: 150 becomes 50.
		assertEquals(50, sword.getDurability());

		click(pm, Action.RIGHT_CLICK_BLOCK, sword, "ST.invincible.stone");
		// A stone permission does not match a diamond sword, so the wear stays at 50.
		assertEquals(50, sword.getDurability());

		// The wear stops at a new tool's, so it never wraps round to a worn-out tool
		click(pm, Action.RIGHT_CLICK_BLOCK, sword, "ST.invincible.diamond");
		// 50 - 100 would give -50, so a result of 0 shows a floor.
		assertEquals(0, sword.getDurability());
	}
}
