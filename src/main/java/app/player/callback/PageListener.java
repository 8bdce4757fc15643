/*
 * Page callbacks for load start, load finish (with a success flag, an optional message and a
 * duration), click actions and named page events.
 */
package app.player.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PageListener {
    void onClickEvent(@NotNull String action);

    void onLoadFinish(boolean success, @Nullable String message, double duration);

    void onLoadStart();

    void onPageEvent(@NotNull String event);
}
