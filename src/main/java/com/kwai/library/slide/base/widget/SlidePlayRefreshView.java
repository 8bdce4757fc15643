package com.kwai.library.slide.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.kwai.library.widget.refresh.RefreshLayout;

/** The refresh layout of a slide page; it also takes the pull gestures that the pager hands on. */
public class SlidePlayRefreshView extends RefreshLayout {
    public SlidePlayRefreshView(Context context) {
        super(context);
    }

    public SlidePlayRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean handleInterceptTouchEvent(MotionEvent ev) {
        return onInterceptTouchEvent(ev);
    }

    public boolean handleTouchEvent(MotionEvent ev) {
        return onTouchEvent(ev);
    }
}
