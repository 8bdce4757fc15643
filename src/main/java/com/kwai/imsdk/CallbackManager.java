package com.kwai.imsdk;

import callbacks.BaseCallback;
import result.ImResultException;

/**
 * Base of the IM managers: turns a request's error into its callback's onError, with the server's
 * code when the error carries one (ImResultException) and -1 otherwise. A null callback is not
 * told.
 */
public class CallbackManager {

    public io.reactivex.functions.Consumer<Throwable> errorConsumer(final BaseCallback callback) {
        return new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (callback == null) {
                    return;
                }
                if (throwable instanceof ImResultException) {
                    callback.onError(((ImResultException) throwable).code, throwable.getMessage());
                } else {
                    callback.onError(-1, String.valueOf(throwable.getMessage()));
                }
            }
        };
    }

    /** The same, for a callback that takes a value. */
    public io.reactivex.functions.Consumer<Throwable> valueErrorConsumer(BaseCallback callback) {
        return errorConsumer(callback);
    }
}
