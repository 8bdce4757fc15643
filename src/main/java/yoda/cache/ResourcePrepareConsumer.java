/*
 * RxJava consumer that receives a MatchedResult, logs a one-line summary of it, then either queues
 * or injects it. With no current page from PageTrackerCache, the result is added to the pending
 * list of the SessionPageInfo held by the KrnBuildConfig given to the constructor. Otherwise it is
 * injected through CacheManager, after blink support is set to true if it had no value.
 */
package yoda.cache;

import com.kwai.robust.PatchProxy;

import app.hybrid.MatchedResult;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Map;

import yoda.sessionreport.SessionPageInfo;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class ResourcePrepareConsumer<T> implements Consumer {

    @Override
    public void accept(Object obj) {
        // Any other element type makes this cast throw ClassCastException.
        MatchedResult matchedResult = (MatchedResult) obj;
        if (PatchProxy.applyVoidOneRefs(matchedResult, this, ResourcePrepareConsumer.class, "1")) {
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("[YodaXCache] prepareInjectMemory, ");
        sb2.append("prepare_inject_resource: ");
        String[] needInjectUrls = null;
        if (matchedResult != null) {
            needInjectUrls = matchedResult.getNeedInjectUrls();
        } else {
            needInjectUrls = null;
        }
        // Arrays.toString prints for example [a.js, b.css]; a null array appends the text null.
        sb2.append(needInjectUrls != null ? Arrays.toString(needInjectUrls) : null);
        sb2.append(" , ");
        sb2.append("mimeType: ");
        sb2.append(matchedResult.getMimeType());
        sb2.append(", responseHeaders size:");
        Map<String, String> responseHeaders = matchedResult.getResponseHeaders();
        // Sizes are boxed so that a missing map or array prints null rather than 0.
        sb2.append(responseHeaders != null ? Integer.valueOf(responseHeaders.size()) : null);
        sb2.append(", ");
        sb2.append("datas size:");
        byte[] datas = matchedResult.getDatas();
        sb2.append(datas != null ? Integer.valueOf(datas.length) : null);
        sb2.append(" at thread: ");
        Thread currentThread = Thread.currentThread();
        Intrinsics.checkExpressionValueIsNotNull(currentThread, "Thread.currentThread()");
        sb2.append(currentThread.getName());
        sb2.append(", ");
        sb2.append("time:");
        sb2.append(System.currentTimeMillis());
        String sb3 = sb2.toString();
        Logger2.log("YodaXCache", sb3);
        // Without a current page the result is only deferred; blinkSupport is left untouched on
        // this path.
        if (PageTrackerCache.INSTANCE.getCurrentPage() == null) {
            this.cache.pageInfo.getPendingResults().add(matchedResult);
            return;
        }
        SessionPageInfo sessionPageInfo = this.cache.pageInfo;
        // Set only when it has no value yet, so an existing false is kept.
        if (sessionPageInfo.blinkSupport == null) {
            sessionPageInfo.blinkSupport = Boolean.TRUE;
        }
        CacheManager cacheManager = CacheManager.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(matchedResult, "matchResult");
        cacheManager.injectResource(matchedResult, sessionPageInfo);
    }

    public ResourcePrepareConsumer(KrnBuildConfig krnBuildConfig) {
        this.cache = krnBuildConfig;
    }

    /**
     * Supplies pageInfo, the session data that both the pending path and the injection path use.
     */
    public final KrnBuildConfig cache;
}
