/*
 * Supplies non-null title and description strings for a given View.
 */
package app.player.callback;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface TextProvider {
    @NotNull
    String getTitle(@NotNull View view);

    @NotNull
    String getDescription(@NotNull View view);
}
