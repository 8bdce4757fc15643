package com.velbeno.gifshow.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one tap at a time: a tap within 500 ms of the last one it accepted
 * is dropped, so a double tap opens a page once.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500L;

    private long lastClickTime = -MIN_INTERVAL_MS;

    public abstract void doClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        doClick(view);
    }
}
