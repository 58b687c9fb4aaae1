/*
 * Handles player interact events for players with tier permissions. A left click on a block with a
 * held wood, stone, iron, gold or diamond pickaxe, sword, spade, hoe or axe replaces the block
 * with type ID 0, but only if the player holds ST.instabreak.<tier>. Unless BlockDrops is false,
 * one item of the block's former ID is dropped in its place. Separately, any interact while
 * holding such a tool with ST.invincible.<tier> lowers its durability value by 100, down to a
 * floor of 0. Both effects can apply in the same event.
 */
package me.talrofen.SuperToolsPerm;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

/**
 * Registered by the plugin for PLAYER_INTERACT at Normal priority; only onPlayerInteract is
 * overridden.
 */
public class SuperToolsPermPlayerListener extends PlayerListener {
	/**
	 * Static, so it is shared by every listener instance and the last constructor call sets it;
	 * onPlayerInteract reads plugin.config from it.
	 */
	public static SuperToolsPerm plugin;

	/**
	 * Stores the plugin so the handler can reach its configuration; plugin.config must be
	 * assigned, as onEnable does, before an instabreak branch runs.
	 */
	public SuperToolsPermPlayerListener(SuperToolsPerm instance) {
		plugin = instance;
	}

	/**
	 * Runs each permission block in turn with no early return between them. The held item has
	 * exactly one type, so at most one instabreak branch and one invincible branch can fire per
	 * event. Event cancellation is never touched here, so the server still handles the interaction
	 * afterwards.
	 */
	public void onPlayerInteract(final PlayerInteractEvent event) {

		Player player = event.getPlayer();
		// Read once here; the instabreak branches still call getClickedBlock again and use this
		// reference for the world and location of the drop.
		Block block = event.getClickedBlock();
		// No block when clicking air; instabreak only runs on LEFT_CLICK_BLOCK
		int ID = block == null ? 0 : block.getTypeId();

		// Guards against a missing player before any permission or inventory call.
		if (player == null) {
			return;
		}

		// Every later branch calls getType and getDurability on the held item, so it must not be
		// null.
		if (player.getItemInHand() == null) {
			return;
		}

		// We check for ST.instabreak.[TOOL] first, allowing for users to choose
		// which tools they may instabreak blocks with
		if (player.hasPermission("ST.instabreak.wood")) {

			// Both the tool type and LEFT_CLICK_BLOCK must match; the action check means a block
			// is present, so block and getClickedBlock are non-null inside.
			if (player.getItemInHand().getType() == Material.WOOD_PICKAXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				// Setting type ID 0 removes the block; ID was captured above before this call, so
				// the drop below still uses the original type.
				event.getClickedBlock().setTypeId(0);
				// The default true means drops happen when the BlockDrops key is absent; only an
				// explicit false suppresses them.
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					// Drops a stack of one item with the block's old ID; for example, a block of
					// type ID 3 yields one item with ID 3, whatever the block would normally drop.
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.WOOD_SWORD
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.WOOD_SPADE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.WOOD_HOE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			// getBoolean here is used without "== true", which gives the same result as the other
			// branches.
			if (player.getItemInHand().getType() == Material.WOOD_AXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true)) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}
		}

		// Not an else-if of the wood block, so a player may hold several tier permissions; only
		// the tier matching the held tool does anything.
		if (player.hasPermission("ST.instabreak.stone")) {

			// Same pattern as the wood tier: left-click the block, clear it, then drop its old ID
			// unless BlockDrops is false.
			if (player.getItemInHand().getType() == Material.STONE_PICKAXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.STONE_SWORD
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.STONE_SPADE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.STONE_HOE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.STONE_AXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true)) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}

			}
		}

		// Iron tools follow the same rule, gated by ST.instabreak.iron.
		if (player.hasPermission("ST.instabreak.iron")) {

			if (player.getItemInHand().getType() == Material.IRON_PICKAXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.IRON_SWORD
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.IRON_SPADE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.IRON_HOE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.IRON_AXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true)) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}
		}

		// Gold tools follow the same rule, gated by ST.instabreak.gold.
		if (player.hasPermission("ST.instabreak.gold")) {

			if (player.getItemInHand().getType() == Material.GOLD_PICKAXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.GOLD_SWORD
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.GOLD_SPADE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.GOLD_HOE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.GOLD_AXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true)) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}
		}

		// Diamond tools follow the same rule, gated by ST.instabreak.diamond.
		if (player.hasPermission("ST.instabreak.diamond")) {

			// This is the last instabreak check; control then falls through to the invincible
			// checks below whatever happened above.
			if (player.getItemInHand().getType() == Material.DIAMOND_PICKAXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.DIAMOND_SWORD
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.DIAMOND_SPADE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.DIAMOND_HOE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true) == true) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}

			if (player.getItemInHand().getType() == Material.DIAMOND_AXE
					&& event.getAction().equals(Action.LEFT_CLICK_BLOCK)) {
				event.getClickedBlock().setTypeId(0);
				if (plugin.config.getBoolean("BlockDrops", true)) {
					block.getWorld().dropItem(block.getLocation(),
							new ItemStack(ID, 1));
				}
			}
		}

		// ST.invincible.[TOOL] winds back the wear on the held tool
		if (player.hasPermission("ST.invincible.wood")) {
			// Unlike instabreak, there is no action check, so any interact while holding the tool
			// applies this, including clicks on air and right clicks.
			if (player.getItemInHand().getType() == Material.WOOD_PICKAXE) {
				// Subtracts 100 and clamps at 0: durability 130 becomes 30, and 60 becomes 0. The
				// result is between 0 and the old value, so the cast to short cannot overflow.
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.WOOD_SWORD) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));

			}
			if (player.getItemInHand().getType() == Material.WOOD_SPADE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.WOOD_HOE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.WOOD_AXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
		}

		// Stone tools get the same reduction under ST.invincible.stone; the tier blocks are
		// independent ifs like the instabreak ones.
		if (player.hasPermission("ST.invincible.stone")) {
			if (player.getItemInHand().getType() == Material.STONE_PICKAXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.STONE_SWORD) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));

			}
			if (player.getItemInHand().getType() == Material.STONE_SPADE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.STONE_HOE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.STONE_AXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
		}
		// Iron tools get the same reduction under ST.invincible.iron.
		if (player.hasPermission("ST.invincible.iron")) {
			if (player.getItemInHand().getType() == Material.IRON_PICKAXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.IRON_SWORD) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));

			}
			if (player.getItemInHand().getType() == Material.IRON_SPADE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.IRON_HOE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.IRON_AXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
		}

		// Gold tools get the same reduction under ST.invincible.gold.
		if (player.hasPermission("ST.invincible.gold")) {
			if (player.getItemInHand().getType() == Material.GOLD_PICKAXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.GOLD_SWORD) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));

			}
			if (player.getItemInHand().getType() == Material.GOLD_SPADE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.GOLD_HOE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.GOLD_AXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
		}

		// Diamond tools get the same reduction under ST.invincible.diamond.
		if (player.hasPermission("ST.invincible.diamond")) {
			if (player.getItemInHand().getType() == Material.DIAMOND_PICKAXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.DIAMOND_SWORD) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));

			}
			if (player.getItemInHand().getType() == Material.DIAMOND_SPADE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			if (player.getItemInHand().getType() == Material.DIAMOND_HOE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
			// This is the final check of the handler; an item that matches no listed tool type
			// leaves the event unchanged by this section.
			if (player.getItemInHand().getType() == Material.DIAMOND_AXE) {
				player.getItemInHand()
						.setDurability(
								(short) Math.max(0, player.getItemInHand()
										.getDurability() - 100));
			}
		}
	}
}
