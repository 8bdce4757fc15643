/*
 * An RxJava error consumer, shared through INSTANCE, that passes the registration's throwable to
 * the KRN error log.
 */
package com.kuaishou.krn;

import io.reactivex.functions.Consumer;
import krnlog.KrnLog;

/**
 * Logs a failed asynchronous delegate registration.
 */
public final class GlobalDelegateRegErrorConsumer implements Consumer<Throwable> {
    public static final GlobalDelegateRegErrorConsumer INSTANCE = new GlobalDelegateRegErrorConsumer();

    private GlobalDelegateRegErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        // When given to subscribe as onError, the failure ends here in the log instead of reaching
        // RxJava's global error handler.
        KrnLog.error("KrnManager#doGlobalDelegateReg failed", error);
    }
}
