/*
 * Defines the callbacks a page-monitoring handler receives: lifecycle events for an object
 * instance, page events keyed by KrnInitParams, named log events and attached activities or
 * fragments. It also has one boolean query on whether a page is tracked.
 */
package app.monitor2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import page.KrnInitParams;

public interface PageMonitorListener {
    void onInit(Object instance);

    void onPageRequestStart(Object instance);

    void onPageRequestEnd(Object instance);

    void onPageBind(Object instance, KrnInitParams krnInitParams);

    void onPageStart(KrnInitParams krnInitParams);

    @Deprecated
    void onLegacyCallback(KrnInitParams krnInitParams);

    void onPageNamed(KrnInitParams krnInitParams, String name);

    void onPageTag(KrnInitParams krnInitParams, String tag);

    void onPageUnbind(Object instance, KrnInitParams krnInitParams);

    void onLogEvent(String name, String params);

    void onActivityAttached(Activity activity);

    boolean isPageTracked(KrnInitParams krnInitParams);

    void onFragmentAttached(Fragment fragment);
}
