/*
 * Static entry points that each take a PageMonitorListener plus event data such as an instance,
 * KrnInitParams, a page name, an Activity or a Fragment. Every method ignores its arguments: none
 * calls the handler, and shouldIntercept returns false, so calling any of them has no effect.
 */
package app.monitor2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import page.KrnInitParams;

public final class PageMonitorDispatcher {
    public static void onInit(PageMonitorListener handler, Object instance) {
    }

    public static void onPageRequestStart(PageMonitorListener handler, Object instance) {
    }

    public static void onPageRequestEnd(PageMonitorListener handler, Object instance) {
    }

    public static void onPageBind(PageMonitorListener handler, Object instance, KrnInitParams data) {
    }

    public static void onPageStart(PageMonitorListener handler, KrnInitParams data) {
    }

    @Deprecated
    public static void onLegacyPage(PageMonitorListener handler, KrnInitParams data) {
    }

    public static void onPageResume(PageMonitorListener handler, KrnInitParams data, String page) {
    }

    public static void onPageExit(PageMonitorListener handler, KrnInitParams data, String page) {
    }

    public static void onPageUnbind(PageMonitorListener handler, Object instance, KrnInitParams data) {
    }

    public static void onActivityPage(PageMonitorListener handler, Activity activity) {
    }

    public static void onFragmentPage(PageMonitorListener handler, Fragment fragment) {
    }

    public static void onLogEvent(PageMonitorListener handler, String name, String params) {
    }

    /**
     * Returns false for every handler and params, including null ones.
     */
    public static boolean shouldIntercept(PageMonitorListener handler, KrnInitParams data) {
        return false;
    }
}
