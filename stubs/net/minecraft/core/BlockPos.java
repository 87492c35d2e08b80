// Stand-in for Minecraft's block position.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
	public static BlockPos containing(Vec3 position) {
		return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
	}

	public Vec3 getCenter() {
		return new Vec3(getX + 0.5D, getY + 0.5D, getZ + 0.5D);
	}
}
