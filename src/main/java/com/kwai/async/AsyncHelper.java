package com.kwai.async;

/** Hands a task to the app's background threads. */
public final class AsyncHelper {
    private AsyncHelper() {
    }

    public static void submit(Runnable runnable) {
        AsyncExecutor.submit(runnable);
    }
}
