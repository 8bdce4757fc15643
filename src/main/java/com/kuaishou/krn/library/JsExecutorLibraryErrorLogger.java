package com.kuaishou.krn.library;

import io.reactivex.functions.Consumer;

import krnlog.KrnLogger;

/** Logs that preparing the JS engine library failed (app.krn2.LoadingPreparer's error step). */
public final class JsExecutorLibraryErrorLogger implements Consumer<Throwable> {
    public static final JsExecutorLibraryErrorLogger INSTANCE = new JsExecutorLibraryErrorLogger();

    @Override
    public void accept(Throwable error) {
        KrnLogger.error("prepare js executor library failed", error);
    }
}
