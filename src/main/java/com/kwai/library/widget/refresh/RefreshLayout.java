/*
 * A SwipeRefreshLayout under the app's own name, adding nothing to it.
 */
package com.kwai.library.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The app's pull-to-refresh layout; its OnRefreshListener is SwipeRefreshLayout's. */
public class RefreshLayout extends SwipeRefreshLayout {
    public RefreshLayout(Context context) {
        super(context);
    }

    /**
     * Used when inflated from a layout; the attributes go straight to SwipeRefreshLayout.
     */
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
