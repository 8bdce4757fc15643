package com.kuaishou.krn.library;

import io.reactivex.functions.Consumer;

import krnlog.KrnLogger;

/** Logs that preparing the JS engine library failed (app.krn2.LoadingPreparer's error step). */
public final class b_2 implements Consumer<Throwable> {
    public static final b_2 b = new b_2();

    @Override
    public void accept(Throwable error) {
        KrnLogger.error("prepare js executor library failed", error);
    }
}
