// Stand-in for Fabric Loader: starts the mod, its mixin handlers and the game.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.main.Main;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class FabricLoader {
	private static final List<Method> HANDLERS = new ArrayList<>();

	/**
	 * Unlike Fabric Loader, which weaves mixins into loading classes, this reads fabric.mod.json
	 * itself, keeps only client mixins as reflected methods, then runs main and client
	 * entrypoints.
	 */
	public static void main(String[] args) throws Exception {
		JsonObject mod = read("fabric.mod.json");
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			JsonObject mixins = read(config.getAsString());
			for (JsonElement mixin : mixins.getAsJsonArray("client")) {
				HANDLERS.addAll(List.of(Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()));
			}
		}

		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) create(entrypoint.getAsString())).onInitialize();
		}
		for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) create(entrypoint.getAsString())).onInitializeClient();
		}
		Main.main(args);
	}

	// Mixin cannot weave here: the game hands this what a method returns or takes.
	public static int handle(String method, int value, Object... args) throws Exception {
		for (Method handler : HANDLERS) {
			handler.setAccessible(true);
			Object mixin = create(handler.getDeclaringClass().getName());
			Inject inject = handler.getAnnotation(Inject.class);
			ModifyVariable modifyVariable = handler.getAnnotation(ModifyVariable.class);
			// Handlers are matched by method name only, while Mixin also checks the target class.
			if (modifyVariable != null && List.of(modifyVariable.method()).contains(method)) {
				value = (int) handler.invoke(mixin, value);
			} else if (inject != null && List.of(inject.method()).contains(method)) {
				CallbackInfoReturnable<Integer> callback = new CallbackInfoReturnable<>(method, true, value);
				List<Object> handlerArgs = new ArrayList<>(List.of(args));
				handlerArgs.add(callback);
				handler.invoke(mixin, handlerArgs.toArray());
				value = callback.getReturnValue();
			}
		}
		return value;
	}

	private static JsonObject read(String resource) {
		return new JsonParser().parse(new InputStreamReader(FabricLoader.class.getResourceAsStream("/" + resource))).getAsJsonObject();
	}

	private static Object create(String name) throws Exception {
		return Class.forName(name).getDeclaredConstructor().newInstance();
	}
}
