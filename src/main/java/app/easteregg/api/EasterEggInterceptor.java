/*
 * Decides whether an easter egg model is accepted for a host.
 */
package app.easteregg.api;

import com.velbeno.gifshow.easteregg.model.EasterEggModel;

import easteregg.EasterEggHost;

import org.jetbrains.annotations.NotNull;

public interface EasterEggInterceptor<C extends EasterEggHost, T extends EasterEggModel> {

	public abstract boolean accepts(@NotNull C host, @NotNull T easterEgg);

	public static final class Instance {
		public static final Instance instance = new Instance();
	}
	@NotNull
	Instance holder = Instance.instance;
}
