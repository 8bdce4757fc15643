/*
 * Names a caller of a bridge command by name and id, with an optional URL.
 */
package app.live.jsbridge;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveJsSource {
    @NotNull String getSourceName();

    @NotNull String getSourceId();

    @Nullable String getSourceUrl();
}
