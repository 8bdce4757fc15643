/*
 * Static hooks for layout start, layout completion and scrolling of an
 * ObservableLinearLayoutManager. Each body is empty, so calling them changes nothing.
 */
package app.list3;

import androidx.recyclerview.widget.ObservableLinearLayoutManager;

public final class LayoutCallbacks {

	public static void onLayoutStarted(ObservableLinearLayoutManager.LayoutObserver ctx, ObservableLinearLayoutManager lm) { }

	public static void onLayoutCompleted(ObservableLinearLayoutManager.LayoutObserver ctx, ObservableLinearLayoutManager lm) { }

	public static void onScrolled(ObservableLinearLayoutManager.LayoutObserver ctx, ObservableLinearLayoutManager lm, int dx, int dy) { }
}
