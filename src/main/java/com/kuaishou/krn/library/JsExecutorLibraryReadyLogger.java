package com.kuaishou.krn.library;

import io.reactivex.functions.Consumer;

import krnlog.KrnLogger;

/** Logs that the JS engine library is prepared (app.krn2.LoadingPreparer's success step). */
public final class JsExecutorLibraryReadyLogger implements Consumer<Boolean> {
    public static final JsExecutorLibraryReadyLogger INSTANCE = new JsExecutorLibraryReadyLogger();

    @Override
    public void accept(Boolean ready) {
        KrnLogger.info("prepare js executor library end, ready: " + ready);
    }
}
