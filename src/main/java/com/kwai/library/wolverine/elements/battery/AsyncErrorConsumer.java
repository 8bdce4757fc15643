/*
 * Shared Rx error handler, used by BatteryDataAdapter.scheduleAsync, that sends any failure of an
 * async battery read to PerfLogger under asyncUpdate.
 */
package com.kwai.library.wolverine.elements.battery;

import io.reactivex.functions.Consumer;

import perflog.PerfLogger;

public final class AsyncErrorConsumer<T> implements Consumer<Throwable> {
    public static final AsyncErrorConsumer INSTANCE = new AsyncErrorConsumer<>();

    @Override
    public final void accept(Throwable throwable) {
        PerfLogger perfLogger = PerfLogger.INSTANCE;
        perfLogger.logError("asyncUpdate", throwable);
    }
}
