/*
 * Starts the client in a child JVM on the same classpath through FabricLoader.main, feeds it a
 * command script on standard input and checks how the merged output ends, covering section
 * rebuilds, block light and hand light around held light sources.
 */
package fr.zalvilio.dynamic_torches;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.FabricLoader;

import org.junit.jupiter.api.Test;

class DynamicTorchesTest {
	private static final String TORCH = "join 9 0 hold MAIN_HAND torch tick ";
	private static final String AREA = "rebuild sections -1 -1 -1 to 0 0 0\n";

	/**
	 * Closing standard input ends the command loop so the process exits and readAllBytes returns;
	 * stderr is merged so log lines match.
	 */
	private static void assertEnds(String script, String end) throws Exception {
		Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), FabricLoader.class.getName())
				.redirectErrorStream(true).start();
		game.getOutputStream().write(script.getBytes());
		game.getOutputStream().close();
		String output = new String(game.getInputStream().readAllBytes());
		assertTrue(output.endsWith(end), output);
	}

	@Test
	void rebuildsAroundAHeldTorchWhenItChangesBlock() throws Exception {
		assertEnds(TORCH + "move 0.1 0 0 0 tick move 20 0 0 0 tick",
				"26.1.2.\n[main] INFO dynamic_torches - Dynamic Torches client initialise.\n" + AREA + AREA + "rebuild sections 0 -1 -1 to 2 0 0\n");
	}

	@Test
	void raisesBlockLightOneLevelLessPerBlockFromHeldLightOnly() throws Exception {
		// With a stick and stone the light stays at block 0; with the torch the expected light
		// falls from 13 to 11 to 0, and a level lit at 12 keeps 12.
		assertEnds("join 9 0 hold MAIN_HAND stick hold OFF_HAND stone tick light 0 0 0 " + TORCH
				+ "light 0 0 0 light 3 0 0 light 15 0 0 join 9 12 tick light 3 0 0 leave tick join 9 0 light 0 0 0",
				"block 0\n" + AREA + "light sky 9 block 13\nlight sky 9 block 11\nlight sky 9 block 0\n" + AREA
						+ "light sky 9 block 12\nlight sky 9 block 0\n");
	}

	@Test
	void drawsTheHandsWithTheBrightestHeldLight() throws Exception {
		assertEnds("join 9 0 hold MAIN_HAND torch hold OFF_HAND glowstone tick hands", "hands sky 9 block 15\n");
	}
}
