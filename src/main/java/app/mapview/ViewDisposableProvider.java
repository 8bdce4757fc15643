package app.mapview;

import android.view.View;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Gives a Disposable for a view. Both are non-null by annotation.
 */
public interface ViewDisposableProvider {
  @NotNull Disposable provideDisposable(@NotNull View view);
}
