/*
 * Receives a loaded bundle and the JS runtime state, and records the bundle in the page context
 * and its bundle registry. It then re-applies the page key and signals that the script has loaded.
 * If a pre-create-view config exists for this bundle and page, it applies that config on the UI
 * thread. It returns the BundleInfo and drops the runtime state.
 */
package com.kuaishou.krn.delegate;

import bundle.BundleInfo;

import com.facebook.react.bridge.UiThreadUtil;
import com.kuaishou.krn.load.JsRuntimeState;

import kds.config2.KdsConfig;

import delegatetasks.PageConfigRunnable;

import io.reactivex.functions.BiFunction;

import java.util.Map;

public final class BundleLoadedFunction implements BiFunction {
    public final String bundleName;
    public final PageDelegate pageDelegate;

    @Override
    public final Object apply(Object obj, Object obj2) {
        PageDelegate pageDelegate = this.pageDelegate;
        String str = this.bundleName;
        BundleInfo bundleInfo = (BundleInfo) obj;
        JsRuntimeState jsRuntimeState = (JsRuntimeState) obj2;
        pageDelegate.pageContext.setBundleInfo(bundleInfo);
        pageDelegate.pageContext.getBundleRegistry().onBundleLoaded(bundleInfo);
        pageDelegate.setPageKey(pageDelegate.getPageKey());
        pageDelegate.onScriptLoaded();
        // The config is looked up by bundle name, then by page name. A missing entry at either
        // level skips the UI work.
        if (KdsConfig.getPreCreateViewConfig().get(str) != null) {
            Map map = (Map) ((Map) KdsConfig.getPreCreateViewConfig().get(str)).get(pageDelegate.pageParams.getPageName());
            if (map != null) {
                UiThreadUtil.runOnUiThread(new PageConfigRunnable(pageDelegate, map));
            }
        }
        return bundleInfo;
    }

    public BundleLoadedFunction(PageDelegate pageDelegate, String str) {
        this.pageDelegate = pageDelegate;
        this.bundleName = str;
    }
}
