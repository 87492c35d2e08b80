// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;

public class Minecraft {
	public ClientLevel level;
	public final LocalPlayer player = new LocalPlayer();
	public final LevelRenderer levelRenderer = new LevelRenderer();

	/**
	 * Here tick fires only END_CLIENT_TICK, unlike Minecraft.
	 */
	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
