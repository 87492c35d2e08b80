/*
 * Passes every packed light value that LevelRenderer.getLightCoords returns, together with its
 * level and block position, through DynamicTorchLights.applyDynamicLight, so world rendering uses
 * the raised result.
 */
package fr.zalvilio.dynamic_torches.mixin;

import fr.zalvilio.dynamic_torches.client.DynamicTorchLights;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndLightGetter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {
	/**
	 * setReturnValue cancels the callback, which Mixin only allows when cancellable is true.
	 */
	@Inject(method = "getLightCoords", at = @At("RETURN"), cancellable = true)
	private static void dynamic_torches$applyDynamicLight(BlockAndLightGetter level, BlockPos pos, CallbackInfoReturnable<Integer> cir) {
		cir.setReturnValue(DynamicTorchLights.applyDynamicLight(cir.getReturnValue(), level, pos));
	}
}
