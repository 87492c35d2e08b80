// Stand-in for Minecraft's item stacks.
package net.minecraft.world.item;

public record ItemStack(Item getItem) {
	public boolean isEmpty() {
		return getItem == null;
	}
}
