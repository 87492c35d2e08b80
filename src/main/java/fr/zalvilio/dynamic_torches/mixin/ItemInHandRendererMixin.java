/*
 * Rewrites the packed light argument of ItemInHandRenderer.renderHandsWithItems on entry, so the
 * hands are rendered with whatever DynamicTorchLights.applyHeldTorchLight makes of the light
 * passed in.
 */
package fr.zalvilio.dynamic_torches.mixin;

import fr.zalvilio.dynamic_torches.client.DynamicTorchLights;

import net.minecraft.client.renderer.ItemInHandRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {
	@ModifyVariable(method = "renderHandsWithItems", at = @At("HEAD"), argsOnly = true)
	private int dynamic_torches$applyHeldTorchLight(int packedLight) {
		return DynamicTorchLights.applyHeldTorchLight(packedLight);
	}
}
