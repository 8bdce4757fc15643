package androidx.recyclerview.widget;

import android.content.Context;

import app.list3.LayoutCallbacks;

/**
 * A LinearLayoutManager that observers (a_2) follow through layout and scroll hooks.
 */
public class ObservableLinearLayoutManager extends LinearLayoutManager {

    /** An observer of the layout manager; each hook does nothing unless overridden (LayoutCallbacks). */
    public interface a_2 {
        default void onLayoutStarted(ObservableLinearLayoutManager lm) {
            LayoutCallbacks.onLayoutStarted(this, lm);
        }

        default void onLayoutCompleted(ObservableLinearLayoutManager lm) {
            LayoutCallbacks.onLayoutCompleted(this, lm);
        }

        default void onScrolled(ObservableLinearLayoutManager lm, int dx, int dy) {
            LayoutCallbacks.onScrolled(this, lm, dx, dy);
        }
    }

    public ObservableLinearLayoutManager(Context context) {
        super(context);
    }
}
