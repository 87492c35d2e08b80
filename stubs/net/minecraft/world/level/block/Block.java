// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public record Block(int lightEmission) {
	/**
	 * Builds a new state per call; Minecraft returns one stored default.
	 */
	public BlockState defaultBlockState() {
		return new BlockState(lightEmission);
	}
}
