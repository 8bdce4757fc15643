package com.kwai.async;

/** Runs a task on the app's background threads. */
public final class Async {
    private Async() {
    }

    public static void execute(Runnable runnable) {
        AsyncExecutor.submit(runnable);
    }
}
