/*
 * Error handler for PreloadTask's template load. It fills the shared result map with a false
 * result and the profiler, reports the map through the callback, then logs the failure with the
 * bundle and the throwable.
 */
package app.nsr.engine;

import logging.Logger2;

import app.template.timing.ViewProfiler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public final class PreloadFailureConsumer implements Consumer {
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
        // RxJava passes the load's Throwable as the value.
        Throwable throwable = (Throwable) value;
        engine.getClass();
        resultMap.put("result", false);
        resultMap.put("viewProfiler", viewProfiler);
        // The callback runs before the log, so if the callback throws, the error log is skipped.
        callback.onResult(resultMap);
        StringBuilder builder = (new StringBuilder()).append("preload failed! ");
        nsrBundle = engine.bundle;
        String message = builder.append(nsrBundle).toString();
        Logger2.error(message, throwable);
    }

    public PreloadFailureConsumer(NsrEngine engine, Map resultMap, ViewProfiler viewProfiler, NsrEngine.ResultCallback callback) {
        this.engine = engine;
        this.resultMap = resultMap;
        this.viewProfiler = viewProfiler;
        this.callback = callback;
    }
}
