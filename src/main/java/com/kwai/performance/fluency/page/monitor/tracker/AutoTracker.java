package com.kwai.performance.fluency.page.monitor.tracker;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Follows each page's life (init, create, view created, start, resume, pause, destroy) and the
 * page name it registers, for the page-speed monitor.
 */
public final class AutoTracker {
    /** The page name and last stage of each page still alive. */
    public static final Map<Object, String[]> PAGES = new WeakHashMap<>();

    /** Callers written against the tracker as an object reach its static methods through this. */
    public static final AutoTracker INSTANCE = new AutoTracker();

    private AutoTracker() {
    }

    public static void registerPageInfo(Object page, String pageName) {
        state(page)[0] = pageName;
    }

    public static void onInit(Object page) {
        state(page)[1] = "init";
    }

    public static void onCreate(Object page) {
        state(page)[1] = "create";
    }

    public static void onViewCreated(Object page) {
        state(page)[1] = "viewCreated";
    }

    public static void trackFirstFrameOnFragment(Object page) {
        state(page)[1] = "firstFrame";
    }

    public static void onStart(Object page) {
        state(page)[1] = "start";
    }

    public static void onResume(Object page) {
        state(page)[1] = "resume";
    }

    public static void onPause(Object page) {
        state(page)[1] = "pause";
    }

    public static void onDestroy(Object page) {
        PAGES.remove(page);
    }

    private static String[] state(Object page) {
        String[] state = PAGES.get(page);
        if (state == null) {
            state = new String[2];
            PAGES.put(page, state);
        }
        return state;
    }
}
