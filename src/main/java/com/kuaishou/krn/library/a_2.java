package com.kuaishou.krn.library;

import io.reactivex.functions.Consumer;

import krnlog.KrnLogger;

/** Logs that the JS engine library is prepared (app.krn2.LoadingPreparer's success step). */
public final class a_2 implements Consumer<Boolean> {
    public static final a_2 b = new a_2();

    @Override
    public void accept(Boolean ready) {
        KrnLogger.info("prepare js executor library end, ready: " + ready);
    }
}
