// Stand-in for Minecraft's vectors.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
	/**
	 * Uses full double precision here, while Minecraft uses float sine tables.
	 */
	public static Vec3 directionFromRotation(float pitch, float yaw) {
		double horizontal = Math.cos(Math.toRadians(pitch));
		return new Vec3(-Math.sin(Math.toRadians(yaw)) * horizontal, -Math.sin(Math.toRadians(pitch)), Math.cos(Math.toRadians(yaw)) * horizontal);
	}

	public Vec3 add(Vec3 other) {
		return add(other.x, other.y, other.z);
	}

	public Vec3 add(double dx, double dy, double dz) {
		return new Vec3(x + dx, y + dy, z + dz);
	}

	public Vec3 scale(double factor) {
		return new Vec3(x * factor, y * factor, z * factor);
	}

	public double distanceTo(Vec3 other) {
		return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
	}
}
