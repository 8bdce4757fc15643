package com.kwai.component.homepage_interface.uxmonitor;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.gesture2.GestureStartAction;
import app.gesture2.SlideDirectionAction;
import app.gesture2.TouchGestureRecord;

/**
 * Watches the touches of one activity: a down starts a gesture record, each move updates its end
 * point and consumer view and decides its direction. A gesture left alone for a second is dropped.
 */
public class GestureMonitor {
    public final Activity activity;
    public final ViewConfiguration pager;
    public TouchGestureRecord record;
    public final Runnable resetTask = () -> record = null;

    public GestureMonitor(Activity activity) {
        this.activity = activity;
        this.pager = ViewConfiguration.get(activity);
    }

    public void onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            record = new TouchGestureRecord(event);
            record.isUnReachGesture = true;
        }
        TouchGestureRecord current = record;
        if (current != null) {
            current.measureRun(new GestureStartAction(event, this));
            current.measureRun(new SlideDirectionAction(this, event));
        }
    }
}
