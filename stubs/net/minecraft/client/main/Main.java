// Stand-in for Minecraft's start: runs the commands read from standard input.
package net.minecraft.client.main;

import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public final class Main {
	private static final Map<String, Item> ITEMS = Map.of("torch", new BlockItem(new Block(14)), "glowstone", new BlockItem(new Block(15)),
			"stone", new BlockItem(new Block(0)), "stick", new Item());

	/**
	 * Unlike Minecraft's Main, this ignores args and opens no window, and words that match no
	 * command are skipped.
	 */
	public static void main(String[] args) throws Exception {
		Minecraft minecraft = new Minecraft();
		Scanner input = new Scanner(System.in).useLocale(Locale.ROOT);
		while (input.hasNext()) {
			switch (input.next()) {
				case "join" -> minecraft.level = new ClientLevel(input.nextInt(), input.nextInt());
				case "leave" -> minecraft.level = null;
				case "hold" -> minecraft.player.hands.put(InteractionHand.valueOf(input.next()), new ItemStack(ITEMS.get(input.next())));
				case "move" -> {
					minecraft.player.eyePosition = new Vec3(input.nextDouble(), input.nextDouble(), input.nextDouble());
					minecraft.player.yaw = input.nextFloat();
				}
				case "tick" -> minecraft.tick();
				case "light" -> {
					int light = LevelRenderer.getLightCoords(minecraft.level, new BlockPos(input.nextInt(), input.nextInt(), input.nextInt()));
					System.out.println("light sky " + (light >> 20) + " block " + LightCoordsUtil.block(light));
				}
				case "hands" -> {
					BlockPos eye = BlockPos.containing(minecraft.player.getEyePosition());
					new ItemInHandRenderer().renderHandsWithItems(minecraft.player, minecraft.level.getSkyLight(eye) << 20 | minecraft.level.getBlockLight(eye) << 4);
				}
			}
		}
	}
}
