/*
 * Adds a swipe-back gesture to the multi-tab activity. After the parent's onCreate has built
 * swipeLayout, it colors the layout for dark or light mode, attaches a SwipeBackHelper, and
 * installs a no-op touch interceptor. It also refreshes the window when a swipe starts and
 * switches immersive mode on. setImmersiveMode is overridden so every immersive change, including
 * the parent's call during setup, runs as a GestureBackImmersiveTask on the main thread.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.os.Bundle;

import darkmode.DarkModeUtil;

import swipeback.KrnInitParams;
import swipeback.SwipeBackHelper;
import swipeback.SwipeController;
import swipeback.TouchInterceptor;

import com.kwai.robust.PatchProxy;

import util.ActivityUtils;
import util.FeatureUtil;

public class KrnMultiGestureBackActivity extends KrnMultiTabActivity {
    public static final int DEFAULT_VALUE = 0;

    public SwipeController swipeBackHelper;
    public TouchInterceptor backGestureConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, KrnMultiGestureBackActivity.class, "1")) {
            return;
        }
        // Must come first: swipeLayout is created inside the parent's onCreate and would still be
        // null before it.
        super.onCreate(savedInstanceState);
        //右滑返回页面适配黑夜模式，nightMode
        if (DarkModeUtil.isDarkMode()) {
            swipeLayout.setBackgroundColor(getResources().getColor(android.R.color.black));
        } else {
            swipeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
        swipeBackHelper = SwipeBackHelper.attach(this, swipeLayout);
        backGestureConfig = NoOpTouchInterceptor.INSTANCE;
        // Each swipe start updates the activity window through ActivityUtils.updateWindow.
        swipeBackHelper.setSwipeListener(new KrnInitParams() {
            @Override
            public void onSwipeStarted() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                ActivityUtils.updateWindow(getWindow());
            }
        });
        // Setup ends with immersive mode on, after the parent's createSwipeLayout requested it
        // off.
        this.setImmersiveMode(true);
    }

    @Override
    public void setImmersiveMode(boolean isImmersive) {
        if (PatchProxy.applyVoidBoolean(KrnMultiGestureBackActivity.class, "2", this, isImmersive)) {
            return;
        }
        FeatureUtil.runOnMain(new immersive.GestureBackImmersiveTask(this, isImmersive));
    }
}
