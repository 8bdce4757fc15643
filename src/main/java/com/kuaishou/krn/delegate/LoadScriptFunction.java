/*
 * Maps a resolved BundleInfo to a Single that loads the business JS into the page's current React
 * context. It first stamps the business-JS load start time in the loading-state track and in the
 * page monitor. It then either skips loading or calls KrnBundleLoader.load with a
 * ScriptLoadListener. The resulting Single carries success, finally and error hooks bound to the
 * page delegate.
 */
package com.kuaishou.krn.delegate;

import bundle.BundleInfo;

import com.facebook.base.tracing.TracingManager;
import com.facebook.react.ReactInstanceManager;
import com.kuaishou.krn.load.KrnBundleLoader;
import com.kuaishou.krn.model.KrnBundleLoadInfo;
import com.kuaishou.krn.model.LoadingStateTrack;
import com.kwai.robust.PatchProxy;

import delegatetasks.LoadErrorConsumer;
import delegatetasks.LoadSuccessConsumer;
import delegatetasks.ScriptLoadListener;

import io.reactivex.functions.Function;

import logging.KrnLogger;

import monitor.PageMonitor;

import pagecontext.PageContext;

import io.reactivex.Single;

import tracing.KrnTracing;

public final class LoadScriptFunction implements Function {
    public final Runnable onFinish;
    public final PageDelegate pageDelegate;
    public final boolean skipLoad;

    @Override
    public final Object apply(Object obj) {
        PageDelegate pageDelegate = this.pageDelegate;
        boolean z = this.skipLoad;
        Runnable runnable = this.onFinish;
        BundleInfo bundleInfo = (BundleInfo) obj;
        LoadingStateTrack loadingStateTrack = pageDelegate.pageContext.getLoadingStateTrack();
        // Each timing step runs only when PatchProxy does not handle it. An async trace section
        // opens, with a fresh cookie, only when the load info has tracing enabled.
        if (!PatchProxy.applyVoid(loadingStateTrack, LoadingStateTrack.class, "42")) {
            KrnBundleLoadInfo bundleLoadInfo = loadingStateTrack.bundleLoadInfo;
            if (!PatchProxy.applyVoid(bundleLoadInfo, KrnBundleLoadInfo.class, "54")) {
                bundleLoadInfo.businessJsLoadStartTime = System.currentTimeMillis();
                if (bundleLoadInfo.tracingEnabled) {
                    KrnTracing.beginAsyncSection(0L, "load_business_js", KrnTracing.newCookie(), 7L);
                }
            }
        }
        PageContext pageContext = pageDelegate.pageContext;
        if (!PatchProxy.applyVoid(pageContext, PageContext.class, "40")) {
            PageMonitor pageMonitor = pageContext.pageMonitor;
            if (pageMonitor != null && !PatchProxy.applyVoid(pageMonitor, PageMonitor.class, "11")) {
                pageMonitor.loadStats.setBusinessJsLoadStartTime(System.currentTimeMillis());
            }
        }
        Single singleS;
        // With skipLoad set, Single.just(TRUE) takes the place of the load. The same success,
        // finally and error hooks still run, but the debug log and tracing setup are skipped.
        if (z) {
            singleS = Single.just(Boolean.TRUE);
        } else {
            KrnLogger.debug("load script start: " + pageDelegate.pageContext);
            ReactInstanceManager reactInstanceManager = pageDelegate.pageContext.getReactInstanceManager();
            // Catalyst tracing is enabled only for release-type tracing that is switched on. Both
            // this call and the load below need the manager to already have a current React
            // context.
            if (KrnTracing.getTracingType() == TracingManager.TracingType.RELEASE && KrnTracing.isEnabled()) {
                KrnTracing.setCatalystTracing(reactInstanceManager.getCurrentReactContext().getCatalystInstance(), true);
            }
            singleS = KrnBundleLoader.load(reactInstanceManager.getCurrentReactContext(), bundleInfo, new ScriptLoadListener(pageDelegate));
        }
        // LoadSuccessConsumer receives the success value along with onFinish. LoadFinishAction
        // runs once the Single terminates or is disposed. LoadErrorConsumer sees any load error.
        return singleS.doOnSuccess(new LoadSuccessConsumer(pageDelegate, runnable)).doFinally(new LoadFinishAction(pageDelegate)).doOnError(new LoadErrorConsumer(pageDelegate));
    }

    public LoadScriptFunction(PageDelegate pageDelegate, boolean z, Runnable runnable) {
        this.pageDelegate = pageDelegate;
        this.skipLoad = z;
        this.onFinish = runnable;
    }
}
