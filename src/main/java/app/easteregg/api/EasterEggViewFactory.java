/*
 * Builds a non-null BaseTrack from a Context, an EasterEggInfo and an easter egg item; holder is a
 * static constant for the shared Instance.
 */
package app.easteregg.api;

import android.content.Context;

import app.draw.model.BaseTrack;

import egginfo.EasterEggInfo;

import easteregg.EasterEggItem;

import org.jetbrains.annotations.NotNull;

public interface EasterEggViewFactory<T extends EasterEggItem> {
	@NotNull
	BaseTrack createView(@NotNull Context context, @NotNull EasterEggInfo info, @NotNull T item);

	final class Instance {
		public static final Instance instance = new Instance();
	}
	@NotNull
	Instance holder = Instance.instance;
}
