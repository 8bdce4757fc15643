package app.mapview;

import android.view.View;

import gn3.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * Gives a b_2 for a view. Both are non-null by annotation.
 */
public interface ViewDisposableProvider {
  @NotNull b_2 provideDisposable(@NotNull View view);
}
