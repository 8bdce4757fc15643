/*
 * An RxJava success consumer, shared via INSTANCE, that logs the registration's boolean result at
 * info level.
 */
package com.kuaishou.krn;

import io.reactivex.functions.Consumer;
import krnlog.KrnLog;

/**
 * Logs the end of the asynchronous delegate registration.
 */
public final class GlobalDelegateRegConsumer implements Consumer<Boolean> {
    public static final GlobalDelegateRegConsumer INSTANCE = new GlobalDelegateRegConsumer();

    private GlobalDelegateRegConsumer() {
    }

    @Override
    public void accept(Boolean registered) {
        // A null result prints as "null" rather than failing.
        KrnLog.info("KrnManager#doGlobalDelegateReg done: " + registered);
    }
}
