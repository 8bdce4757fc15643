/*
 * An RxJava mapping step that logs the registration result and passes the same value on, so it can
 * sit in a chain without changing its data.
 */
package com.kuaishou.krn;

import io.reactivex.functions.Function;
import krninit.KrnInitConfig;
import krnlog.KrnLog;

/**
 * Notes how the asynchronous registration of KRN's global delegates ended.
 */
public class GlobalDelegateRegFunction implements Function<Boolean, Boolean> {
    public final KrnManager manager;
    public final KrnInitConfig initConfig;

    public GlobalDelegateRegFunction(KrnManager manager, KrnInitConfig initConfig) {
        this.manager = manager;
        this.initConfig = initConfig;
    }

    @Override
    public Boolean apply(Boolean registered) {
        KrnLog.info("global delegates registered: " + registered);
        // Returning the input keeps the real result for the downstream consumer.
        return registered;
    }
}
