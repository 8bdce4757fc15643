/*
 * Base home tab entry with a title, an optional view and an index; subclasses must build the view
 * for a parent.
 */
package app.home3;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class HomeTabItem {
    @NotNull
    public String title;

    @Nullable
    public View view;

    public int index;

    @NotNull
    public abstract View createView(@NotNull ViewGroup parent);
}
