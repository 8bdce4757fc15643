/*
 * Creates an Observable, of any element type, for an easter egg item and a Context.
 */
package app.easteregg.api;

import android.content.Context;

import io.reactivex.Observable;

import easteregg.EasterEggItem;

import org.jetbrains.annotations.NotNull;

public interface EasterEggWidgetFactory<T extends EasterEggItem> {

	@NotNull
	public abstract Observable<?> createWidget(@NotNull Context context, @NotNull T easterEgg);
}
