/*
 * Success handler for PreloadTask's template load. It marks the shared result map true, adds the
 * profiler, passes the map to the callback, then logs the bundle.
 */
package app.nsr.engine;

import logging.Logger2;
import app.nsr.view2.NsrCacheEntry;

import app.template.timing.ViewProfiler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class PreloadSuccessConsumer implements Consumer {
    public final NsrEngine engine;
    public final Map resultMap;
    public final ViewProfiler viewProfiler;
    public final NsrEngine.ResultCallback callback;

    @Override
    public final void accept(Object value) {
        NsrEngine engine;
        Map resultMap;
        ViewProfiler viewProfiler;
        NsrEngine.ResultCallback callback;
        Object nsrBundle;
        engine = this.engine;
        resultMap = this.resultMap;
        viewProfiler = this.viewProfiler;
        callback = this.callback;
        NsrCacheEntry cacheEntry = (NsrCacheEntry) value;
        engine.getClass();
        // This is the map PreloadTask created, so the callback receives the keys "result" and
        // "viewProfiler".
        resultMap.put("result", true);
        resultMap.put("viewProfiler", viewProfiler);
        // Invoked before logging; the log line names the bundle through its toString.
        callback.onResult(resultMap);
        StringBuilder builder = (new StringBuilder()).append("preload success!");
        nsrBundle = engine.bundle;
        String message = builder.append(nsrBundle).toString();
        Logger2.info(message);
    }

    public PreloadSuccessConsumer(NsrEngine engine, Map resultMap, ViewProfiler viewProfiler, NsrEngine.ResultCallback callback) {
        this.engine = engine;
        this.resultMap = resultMap;
        this.viewProfiler = viewProfiler;
        this.callback = callback;
    }
}
