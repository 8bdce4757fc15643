package app.list3;

import androidx.recyclerview.widget.ObservableLinearLayoutManager;

public final class LayoutCallbacks {

	/**
	 * All three hooks are empty, so calling them has no effect.
	 */
	public static void onLayoutStarted(ObservableLinearLayoutManager.a_2 ctx, ObservableLinearLayoutManager lm) { }

	public static void onLayoutCompleted(ObservableLinearLayoutManager.a_2 ctx, ObservableLinearLayoutManager lm) { }

	public static void onScrolled(ObservableLinearLayoutManager.a_2 ctx, ObservableLinearLayoutManager lm, int dx, int dy) { }
}
