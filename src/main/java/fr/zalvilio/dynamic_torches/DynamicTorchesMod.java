/*
 * Common mod entry point that holds the mod id and a shared logger, and on initialisation only
 * logs a startup message.
 */
package fr.zalvilio.dynamic_torches;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicTorchesMod implements ModInitializer {
	public static final String MOD_ID = "dynamic_torches";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Dynamic Torches charge pour Minecraft 26.1.2.");
	}
}
