/*
 * Shared single instance of a TouchInterceptor that ignores both the event and the handled flag
 * and never claims the touch.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.view.MotionEvent;

import swipeback.TouchInterceptor;

/**
 * Always returns false.
 */
public final class NoOpTouchInterceptor implements TouchInterceptor {
    public static final NoOpTouchInterceptor INSTANCE = new NoOpTouchInterceptor();

    @Override
    public final boolean intercept(MotionEvent event, boolean handled) {
        return false;
    }
}
