package com.kwai.yoda.bridge;

import android.os.Debug;
import android.os.Process;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import app.yoda.cache.BridgeSessionFunction;
import app.yoda.cache.Cleanable;
import app.yoda.cache.LoadTimeoutPredicate;
import app.yoda.cache.WebProfilingForwarder;
import app.yoda.cache.WebProfilingSetter;
import app.yoda.cache.YodaWebProfiling;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A web view's page-load log. Once a page has been loading longer than the profiling record
 * latency (switch yoda_profiling_record_latency, seconds), it takes a profiling sample every
 * second: the last one is kept in webProfiling and handed to profilingConsumer.
 */
public class LoadEventLogger implements Cleanable {
    /** Hears each profiling sample; null drops them. */
    public volatile Consumer<YodaWebProfiling> profilingConsumer;
    /** The page's load info that the session report carries. */
    public volatile Object pageLoadInfo;
    /** The last profiling sample. */
    public volatile YodaWebProfiling webProfiling;

    private Disposable profiling;
    private long lastCpuTime;
    private long lastSampleTime;

    /** Starts sampling for the web view's page; a running sampling is stopped first. */
    public synchronized void startProfiling(YodaBaseWebView webView) {
        onCleanup();
        @SuppressWarnings("unchecked")
        Observable<YodaWebProfiling> samples = Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation())
                .filter(new LoadTimeoutPredicate(this, new WeakReference<>(webView), webView))
                .map(new BridgeSessionFunction(this));
        profiling = samples.doOnNext(new WebProfilingSetter(this))
                .subscribe(new WebProfilingForwarder(this), e -> android.util.Log.w("YodaProfiling", e));
    }

    /** One sample now: the time, the memory in use (bytes) and the process's CPU share since the last sample. */
    public synchronized YodaWebProfiling collectWebProfiling() {
        Runtime runtime = Runtime.getRuntime();
        long memory = runtime.totalMemory() - runtime.freeMemory() + Debug.getNativeHeapAllocatedSize();
        long now = SystemClock.elapsedRealtime();
        long cpuTime = Process.getElapsedCpuTime();
        float cpu = lastSampleTime > 0 && now > lastSampleTime
                ? (float) (cpuTime - lastCpuTime) / (now - lastSampleTime) : 0f;
        lastCpuTime = cpuTime;
        lastSampleTime = now;
        return new YodaWebProfiling(System.currentTimeMillis(), memory, 0f, cpu, 0);
    }

    /** Stops sampling. */
    @Override
    public synchronized void onCleanup() {
        if (profiling != null) {
            profiling.dispose();
            profiling = null;
        }
    }
}
