package com.kuaishou.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds and binds the view of one list item (or page) for an adapter such as
 * ui.binding.BaseBindingAdapter.
 */
public interface IViewBinder {
    /** Creates the view this binder shows. */
    View getBindedView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Finds this binder's child views inside the created view. */
    void bindViews(View rootView);

    /** True when the binder consumes a user event on view itself, so the adapter's listener is not told. */
    boolean onInterceptUserEvent(View view, MotionEvent event, boolean longClick);
}
