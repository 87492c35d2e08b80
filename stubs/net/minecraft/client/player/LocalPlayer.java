// Stand-in for Minecraft's player.
package net.minecraft.client.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
	public final Map<InteractionHand, ItemStack> hands = new HashMap<>();
	public float yaw;
	public Vec3 eyePosition = new Vec3(0.0D, 0.0D, 0.0D);

	public ItemStack getItemInHand(InteractionHand hand) {
		return hands.getOrDefault(hand, new ItemStack(null));
	}

	/**
	 * Always RIGHT here, unlike Minecraft, where players may pick left.
	 */
	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}

	public float getYRot() {
		return yaw;
	}

	public Vec3 getEyePosition() {
		return eyePosition;
	}
}
