// Stand-in for Minecraft's packed light.
package net.minecraft.util;

public final class LightCoordsUtil {
	public static int block(int packedLight) {
		return packedLight >> 4 & 15;
	}

	public static int withBlock(int packedLight, int blockLight) {
		return packedLight & ~0xF0 | blockLight << 4;
	}
}
