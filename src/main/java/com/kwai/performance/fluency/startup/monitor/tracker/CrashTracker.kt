/*
 * Installs, while the application is being pre-created, a process-wide uncaught exception handler
 * that records at most one crash and then passes every exception on to the previously installed
 * handler. Exceptions that the configured ignore predicate accepts are skipped. For the first
 * crash that is not ignored, a "THROWABLE" event is recorded and "CRASH" tracking is finished, but
 * only when trackTime("CRASH") returns true.
 */
package com.kwai.performance.fluency.startup.monitor.tracker

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker
import monitor.Monitor
import monitor.MonitorDelegate

class CrashTracker : Tracker(), Monitor by MonitorDelegate() {

    override fun onApplicationPreCreate() {
        super.onApplicationPreCreate()
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtHandler(monitorConfig.ignoredThrowableInvoker) { _, throwable ->
                if (trackTime("CRASH")) {
                    trackEvent("THROWABLE", throwable)
                    finishTrack("CRASH")
                }
            }
        )
    }

    class UncaughtHandler(
        private val mIgnoredThrowableInvoker: (Thread, Throwable) -> Boolean,
        private val mOnCrash: (Thread, Throwable) -> Unit
    ) : Thread.UncaughtExceptionHandler {

        /**
         * Read when the handler is constructed, which happens before
         * setDefaultUncaughtExceptionHandler replaces it, so this holds the earlier handler.
         */
        private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

        // Only the first reported crash is tracked
        @Volatile
        private var handled = false

        override fun uncaughtException(t: Thread, e: Throwable) {
            try {
                if (mIgnoredThrowableInvoker(t, e)) {
                    return
                }
                if (handled) {
                    return
                }
                // Set before mOnCrash runs, so a crash thrown by another thread during tracking is
                // skipped instead of tracked again.
                handled = true
                mOnCrash(t, e)
            } finally {
                // Always chain to the previously installed handler
                defaultHandler?.uncaughtException(t, e)
            }
        }
    }
}
