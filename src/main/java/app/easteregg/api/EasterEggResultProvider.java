/*
 * Builds a non-null TrackContainer from an easter egg result model and a Context; holder is a
 * static constant for the shared Instance.
 */
package app.easteregg.api;

import android.content.Context;

import app.draw.model.TrackContainer;

import com.velbeno.gifshow.easteregg.model.EasterEggResultModel;

import org.jetbrains.annotations.NotNull;

public interface EasterEggResultProvider<T extends EasterEggResultModel> {
	@NotNull
	public abstract TrackContainer createResult(@NotNull Context context, @NotNull T easterEggResult);

	final class Instance {
		public static final Instance instance = new Instance();
	}
	@NotNull
	Instance holder = Instance.instance;
}
