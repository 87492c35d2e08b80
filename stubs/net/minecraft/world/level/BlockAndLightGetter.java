// Stand-in for Minecraft's light getter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface BlockAndLightGetter {
	int getSkyLight(BlockPos pos);

	int getBlockLight(BlockPos pos);
}
