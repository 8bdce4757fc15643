/*
 * Touch interceptor that never intercepts: it returns false for every event, whatever the consumed
 * flag; KwaiRnGestureBackActivity installs the shared instance.
 */
package com.kwai.kds.krn.api.page;

import android.view.MotionEvent;

import swipeback.TouchInterceptor;

public final class NoOpTouchListener implements TouchInterceptor {
    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    @Override
    public final boolean intercept(MotionEvent motionEvent, boolean consumed) {
        // The value is read but not used
        int flags = KwaiRnGestureBackActivity.DEFAULT_FLAGS;
        return false;
    }
}
