package androidx.recyclerview.widget;

import android.content.Context;

import app.list3.LayoutCallbacks;

/**
 * A LinearLayoutManager that observers (LayoutObserver) follow through layout and scroll hooks.
 */
public class ObservableLinearLayoutManager extends LinearLayoutManager {

    /** An observer of the layout manager; each hook does nothing unless overridden (LayoutCallbacks). */
    public interface LayoutObserver {
    }

    public ObservableLinearLayoutManager(Context context) {
        super(context);
    }
}
