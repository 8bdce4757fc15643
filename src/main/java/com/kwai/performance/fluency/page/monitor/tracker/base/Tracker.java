package com.kwai.performance.fluency.page.monitor.tracker.base;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.popup.common.Popup;

import app.monitor.CommonConfig;
import app.monitor2.PageMonitorConfig;

/**
 * A page tracker of the page monitor: it gets the monitor's config at init, the application's
 * post-create call and each page's life and first-frame hooks. Every hook does nothing here.
 */
public abstract class Tracker {
    private PageMonitorConfig monitorConfig;

    public void init(PageMonitorConfig config) {
        monitorConfig = config;
    }

    /** The monitor's init: the common config is not kept by the trackers. */
    public void init(CommonConfig commonConfig, PageMonitorConfig config) {
        init(config);
    }

    public boolean isInitialized() {
        return monitorConfig != null;
    }

    public PageMonitorConfig getMonitorConfig() {
        return monitorConfig;
    }

    public void onApplicationPostCreate() {}

    public void firstFrameDraw(Object page) {}

    public void onCreate(Object page) {}

    public void onDestroy(Object page) {}

    public void onFinishDraw(Object page) {}

    public void onInit(Object page) {}

    public void onPageRequestEnd(Object page) {}

    public void onPageRequestStart(Object page) {}

    public void onPause(Object page) {}

    public void onResume(Object page) {}

    public void onStart(Object page) {}

    public void onViewCreated(Object page) {}

    public void registerPageInfo(Object page, String pageInfo) {}

    public void registerPageInfoIfNull(Object page, String pageInfo) {}

    public void trackDoInitAfterViewCreated(Fragment fragment, boolean enabled, boolean immediately) {}

    public void trackFirstFrameOnActivity(Activity activity) {}

    public void trackFirstFrameOnDialog(Dialog dialog) {}

    public void trackFirstFrameOnFragment(Fragment fragment) {}

    public void trackFirstFrameOnPopup(Popup popup) {}

    public void trackOnPageSelect(Fragment fragment) {}

    public void trackOnPageSelect(Fragment fragment, boolean selected) {}

    public void trackOnPageUnSelect(Fragment fragment) {}
}
