// Stand-in for Minecraft's held item renderer.
package net.minecraft.client.renderer;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.LightCoordsUtil;

public class ItemInHandRenderer {
	/**
	 * Prints the light instead of drawing, unlike Minecraft.
	 */
	public void renderHandsWithItems(LocalPlayer player, int packedLight) throws Exception {
		int light = FabricLoader.handle("renderHandsWithItems", packedLight, player, packedLight);
		System.out.println("hands sky " + (light >> 20) + " block " + LightCoordsUtil.block(light));
	}
}
