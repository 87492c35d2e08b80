/*
 * Gives light-emitting blocks held in the player's hands a moving light on the client. Each client
 * tick, tick rebuilds an immutable list of up to two hand sources. When a source's level or
 * containing block changes, it marks the render sections around the old and new sources dirty so
 * they are rebuilt. The apply methods read that shared list and raise, never lower, the
 * block-light part of a packed light value: by distance from each source for a block position, or
 * to the brightest held level regardless of position. The list and the last seen level are reset
 * when the world or player is absent or the level changes.
 */
package fr.zalvilio.dynamic_torches.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndLightGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class DynamicTorchLights {
	/**
	 * Upper bound for block light: vanilla values at or above it are returned unchanged, and held
	 * levels are clamped to it.
	 */
	private static final int MAX_DYNAMIC_LIGHT = 15;
	private static final int RENDER_RADIUS = 15;
	private static final double HAND_FORWARD_OFFSET = 0.35D;
	private static final double HAND_SIDE_OFFSET = 0.35D;
	private static final double HAND_DOWN_OFFSET = 0.35D;

	/**
	 * Compared by reference each tick to detect a switch to another level.
	 */
	private static ClientLevel lastLevel;
	/**
	 * Replaced as a whole and never mutated, so the apply methods always read a complete snapshot;
	 * empty means nothing held gives light.
	 */
	private static List<LightSource> sources = List.of();

	private DynamicTorchLights() {
	}

	public static void tick(Minecraft client) {
		if (client.level == null || client.player == null) {
			sources = List.of();
			lastLevel = null;
			return;
		}

		// On a level change the old sources are dropped without marking them dirty, since their
		// sections belong to the previous level; the comparison below then treats any held light
		// as new.
		if (client.level != lastLevel) {
			sources = List.of();
			lastLevel = client.level;
		}

		List<LightSource> nextSources = collectHeldTorchSources(client.player);
		// Sections are only rebuilt when a source moved to another block or changed level.
		if (sameSourceBlocks(sources, nextSources)) {
			// Exact positions are still refreshed so later per-block queries use the current hand
			// point, even though no section is rebuilt.
			sources = nextSources;
			return;
		}

		// Old sources are marked before the swap so sections that lost light get rebuilt, then the
		// new ones so newly lit sections do too.
		markSourcesDirty(client.levelRenderer, sources);
		sources = nextSources;
		markSourcesDirty(client.levelRenderer, sources);
	}

	public static int applyDynamicLight(int packedLight, BlockAndLightGetter level, BlockPos pos) {
		return applyDynamicLight(packedLight, pos);
	}

	public static int applyDynamicLight(int packedLight, BlockPos pos) {
		if (sources.isEmpty() || pos == null) {
			return packedLight;
		}

		int vanillaBlockLight = LightCoordsUtil.block(packedLight);
		if (vanillaBlockLight >= MAX_DYNAMIC_LIGHT) {
			return packedLight;
		}

		// The result can only rise: vanilla 6 next to a source that gives 11 becomes 11, while
		// vanilla 12 against 11 keeps the packed value.
		int dynamicBlockLight = applyDynamicBlockLight(vanillaBlockLight, pos);
		if (dynamicBlockLight <= vanillaBlockLight) {
			return packedLight;
		}

		return LightCoordsUtil.withBlock(packedLight, dynamicBlockLight);
	}

	public static int applyDynamicBlockLight(int blockLight, BlockPos pos) {
		if (sources.isEmpty() || pos == null || blockLight >= MAX_DYNAMIC_LIGHT) {
			return blockLight;
		}

		return Math.max(blockLight, getDynamicBlockLight(pos));
	}

	/**
	 * Position is ignored and the brightest held level is used: a level-14 source in one hand and
	 * nothing in the other gives block light 14 when vanilla is lower.
	 */
	public static int applyHeldTorchLight(int packedLight) {
		if (sources.isEmpty()) {
			return packedLight;
		}

		int vanillaBlockLight = LightCoordsUtil.block(packedLight);
		if (vanillaBlockLight >= MAX_DYNAMIC_LIGHT) {
			return packedLight;
		}

		int heldLight = 0;
		for (LightSource source : sources) {
			heldLight = Math.max(heldLight, source.lightLevel());
		}

		if (heldLight <= vanillaBlockLight) {
			return packedLight;
		}

		return LightCoordsUtil.withBlock(packedLight, heldLight);
	}

	private static List<LightSource> collectHeldTorchSources(LocalPlayer player) {
		List<LightSource> nextSources = new ArrayList<>(2);
		addHandSource(player, InteractionHand.MAIN_HAND, nextSources);
		addHandSource(player, InteractionHand.OFF_HAND, nextSources);
		// The main hand is added before the off hand, and sameSourceBlocks relies on this fixed
		// order when it compares the lists index by index.
		return List.copyOf(nextSources);
	}

	private static void addHandSource(LocalPlayer player, InteractionHand hand, List<LightSource> nextSources) {
		int lightLevel = getHeldLightLevel(player.getItemInHand(hand));
		if (lightLevel <= 0) {
			return;
		}

		HumanoidArm arm = hand == InteractionHand.MAIN_HAND ? player.getMainArm() : player.getMainArm().getOpposite();
		nextSources.add(new LightSource(handPosition(player, arm), lightLevel));
	}

	private static int getHeldLightLevel(ItemStack stack) {
		if (stack.isEmpty()) {
			return 0;
		}

		Item item = stack.getItem();
		// Only block items give light, using the emission of the block's default state clamped to
		// 0..15; any other item gives 0.
		if (item instanceof BlockItem blockItem) {
			BlockState blockState = blockItem.getBlock().defaultBlockState();
			return Math.min(MAX_DYNAMIC_LIGHT, Math.max(0, blockState.getLightEmission()));
		}

		return 0;
	}

	// Approximate hand position: slightly in front of, beside and below the eyes.
	private static Vec3 handPosition(LocalPlayer player, HumanoidArm arm) {
		// Only yaw is used, with pitch 0, so the hand point does not follow the player looking up
		// or down.
		Vec3 forward = Vec3.directionFromRotation(0.0F, player.getYRot());
		Vec3 right = Vec3.directionFromRotation(0.0F, player.getYRot() + 90.0F);
		double sideOffset = arm == HumanoidArm.RIGHT ? HAND_SIDE_OFFSET : -HAND_SIDE_OFFSET;

		return player.getEyePosition()
				.add(forward.scale(HAND_FORWARD_OFFSET))
				.add(right.scale(sideOffset))
				.add(0.0D, -HAND_DOWN_OFFSET, 0.0D);
	}

	private static int getDynamicBlockLight(BlockPos pos) {
		Vec3 blockCenter = pos.getCenter();
		int bestLight = 0;

		// Light drops by one per whole block of distance: level 14 at distance 3.7 gives 14 - 3 =
		// 11, sources at distance 14 or more are skipped, and the brightest source wins.
		for (LightSource source : sources) {
			double distance = source.position().distanceTo(blockCenter);
			if (distance >= source.lightLevel()) {
				continue;
			}

			int light = Math.max(0, source.lightLevel() - (int) Math.floor(distance));
			if (light > bestLight) {
				bestLight = light;
			}
		}

		return Math.min(MAX_DYNAMIC_LIGHT, bestLight);
	}

	/**
	 * A source moving to the other hand counts as a change, and both the level and the containing
	 * block must match.
	 */
	private static boolean sameSourceBlocks(List<LightSource> previous, List<LightSource> next) {
		if (previous.size() != next.size()) {
			return false;
		}

		for (int i = 0; i < previous.size(); i++) {
			LightSource previousSource = previous.get(i);
			LightSource nextSource = next.get(i);
			if (previousSource.lightLevel() != nextSource.lightLevel()) {
				return false;
			}

			if (!BlockPos.containing(previousSource.position()).equals(BlockPos.containing(nextSource.position()))) {
				return false;
			}
		}

		return true;
	}

	private static void markSourcesDirty(LevelRenderer levelRenderer, List<LightSource> dirtySources) {
		for (LightSource source : dirtySources) {
			markSourceDirty(levelRenderer, source);
		}
	}

	private static void markSourceDirty(LevelRenderer levelRenderer, LightSource source) {
		BlockPos center = BlockPos.containing(source.position());
		// Levels never exceed 15, so this radius is always 15 blocks. A block X of 20 spans 5..35,
		// which maps to sections 0..2, and -10 rounds down to section -1.
		int radius = Math.max(RENDER_RADIUS, source.lightLevel());
		int minSectionX = SectionPos.blockToSectionCoord(center.getX() - radius);
		int minSectionY = SectionPos.blockToSectionCoord(center.getY() - radius);
		int minSectionZ = SectionPos.blockToSectionCoord(center.getZ() - radius);
		int maxSectionX = SectionPos.blockToSectionCoord(center.getX() + radius);
		int maxSectionY = SectionPos.blockToSectionCoord(center.getY() + radius);
		int maxSectionZ = SectionPos.blockToSectionCoord(center.getZ() + radius);

		levelRenderer.setSectionRangeDirty(minSectionX, minSectionY, minSectionZ, maxSectionX, maxSectionY, maxSectionZ);
	}

	/**
	 * Estimated hand point and its light level, between 1 and 15 because hands with zero light are
	 * skipped.
	 */
	private record LightSource(Vec3 position, int lightLevel) {
	}
}
