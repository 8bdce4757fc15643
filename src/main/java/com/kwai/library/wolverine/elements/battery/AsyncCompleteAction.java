/*
 * Shared Rx completion callback, used by BatteryDataAdapter.scheduleAsync, that logs "complete"
 * under the asyncUpdate tag.
 */
package com.kwai.library.wolverine.elements.battery;

import io.reactivex.functions.Action;

import perflog.PerfLogger;

public final class AsyncCompleteAction implements Action {
    public static final AsyncCompleteAction INSTANCE = new AsyncCompleteAction();

    @Override
    public final void run() {
        PerfLogger perfLogger = PerfLogger.INSTANCE;
        perfLogger.log("asyncUpdate", "complete");
    }
}
