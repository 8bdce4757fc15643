package com.kwai.performance.fluency.page.monitor.tracker;

import androidx.fragment.app.Fragment;

import com.kwai.performance.fluency.page.monitor.PageMonitor;
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;

/**
 * Hands each page's life (init, create, view created, first frame, start, resume, pause, destroy)
 * and the page name it registers on to the page monitor's trackers.
 */
public final class AutoTracker {
    /** Callers written against the tracker as an object reach its static methods through this. */
    public static final AutoTracker INSTANCE = new AutoTracker();

    private AutoTracker() {
    }

    public static void registerPageInfo(Object page, String pageName) {
        PageMonitor.registerPageInfo(page, pageName);
    }

    public static void onInit(Object page) {
        for (Tracker tracker : PageMonitor.getTrackers()) {
            tracker.onInit(page);
        }
    }

    public static void onCreate(Object page) {
        for (Tracker tracker : PageMonitor.getTrackers()) {
            tracker.onCreate(page);
        }
    }

    public static void onViewCreated(Object page) {
        for (Tracker tracker : PageMonitor.getTrackers()) {
            tracker.onViewCreated(page);
        }
    }

    public static void trackFirstFrameOnFragment(Object page) {
        for (Tracker tracker : PageMonitor.getTrackers()) {
            tracker.trackFirstFrameOnFragment((Fragment) page);
        }
    }

    public static void onStart(Object page) {
        for (Tracker tracker : PageMonitor.getTrackers()) {
            tracker.onStart(page);
        }
    }

    public static void onResume(Object page) {
        for (Tracker tracker : PageMonitor.getTrackers()) {
            tracker.onResume(page);
        }
    }

    public static void onPause(Object page) {
        for (Tracker tracker : PageMonitor.getTrackers()) {
            tracker.onPause(page);
        }
    }

    public static void onDestroy(Object page) {
        for (Tracker tracker : PageMonitor.getTrackers()) {
            tracker.onDestroy(page);
        }
    }
}
