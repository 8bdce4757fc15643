/*
 * Maps a non-null View to an integer view type.
 */
package app.player.callback;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewTypeResolver {
    int getViewType(@NotNull View view);
}
