// Stand-in for Minecraft's level renderer.
package net.minecraft.client.renderer;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndLightGetter;

public class LevelRenderer {
	public static int getLightCoords(BlockAndLightGetter level, BlockPos pos) throws Exception {
		return FabricLoader.handle("getLightCoords", level.getSkyLight(pos) << 20 | level.getBlockLight(pos) << 4, level, pos);
	}

	/**
	 * Prints instead of queuing section rebuilds, unlike Minecraft.
	 */
	public void setSectionRangeDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		System.out.println("rebuild sections " + minX + " " + minY + " " + minZ + " to " + maxX + " " + maxY + " " + maxZ);
	}
}
