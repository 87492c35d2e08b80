/*
 * Client entry point that runs the held-light tracker at the end of every client tick and logs
 * that the client side has started.
 */
package fr.zalvilio.dynamic_torches.client;

import fr.zalvilio.dynamic_torches.DynamicTorchesMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class DynamicTorchesClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(DynamicTorchLights::tick);
		DynamicTorchesMod.LOGGER.info("Dynamic Torches client initialise.");
	}
}
