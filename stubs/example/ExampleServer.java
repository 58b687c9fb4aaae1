// Example start: plays the Minecraft server, through the Bukkit API stand-in in stubs/, for one click.
package example;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

// Arguments: PERMISSION[,PERMISSION...] TOOL ACTION BLOCK_ID
public class ExampleServer {
	public static void main(String[] args) throws Exception {
		PluginManager pm = new Server().getPluginManager();
		Plugin plugin = pm.loadPlugin();
		pm.enablePlugin(plugin);

		ItemStack tool = new ItemStack(Material.valueOf(args[1]).getId(), 1);
		Player player = new Player(tool, args[0].split(","));
		World world = new World();
		Block block = new Block(world, Integer.parseInt(args[3]));
		int blockBefore = block.getTypeId();
		short durabilityBefore = tool.getDurability();

		pm.callEvent(new PlayerInteractEvent(player, Action.valueOf(args[2]), block));

		System.out.println("block: " + blockBefore + " -> " + block.getTypeId());
		for (ItemStack drop : world.getDroppedItems()) {
			System.out.println("dropped: " + drop.getTypeId() + " x" + drop.getAmount());
		}
		System.out.println("tool durability: " + durabilityBefore + " -> " + tool.getDurability());
		pm.disablePlugin(plugin);
	}
}
