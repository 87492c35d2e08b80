// Stand-in for Minecraft's level, lit alike everywhere.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndLightGetter;

public record ClientLevel(int skyLight, int blockLight) implements BlockAndLightGetter {
	public int getSkyLight(BlockPos pos) {
		return skyLight;
	}

	public int getBlockLight(BlockPos pos) {
		return blockLight;
	}
}
