/*
 * Periodic uploader base. Subclasses supply init, the interval in milliseconds, a queue check and
 * the upload Observable, and start wires these into one timer on a single-thread scheduler.
 */
package com.velbeno.gifshow.log;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends stored real-time logs: once started, every upload interval it uploads what the queue holds.
 */
public abstract class RealtimeLogUploader {

    /** The single thread that queue reads, uploads and clean-ups run on. */
    public final Scheduler uploadScheduler = Schedulers.single();

    private Disposable timer;

    public abstract void init();

    public abstract long getUploadInterval();

    public abstract boolean isQueueEmpty(boolean isAppToBackground);

    public abstract Observable<?> upload(boolean isAppToBackground);

    public synchronized void start() {
        // A second start while the timer exists does nothing, so init runs only on the first call.
        if (timer != null) {
            return;
        }
        init();
        // The first delay and the period both equal getUploadInterval(). A check that throws
        // counts as an empty queue and skips that tick. concatMap runs uploads one at a time, and
        // upload errors become empty so the timer keeps going.
        timer = Observable.interval(getUploadInterval(), getUploadInterval(), TimeUnit.MILLISECONDS, uploadScheduler)
                .filter(tick -> {
                    try {
                        return !isQueueEmpty(false);
                    } catch (Exception e) {
                        return false;
                    }
                })
                .concatMap(tick -> upload(false).onErrorResumeNext(Observable.empty()))
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
