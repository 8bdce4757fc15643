package com.kwai.framework.exceptionhandler;

/**
 * The app's crash handling: listeners are told of an uncaught exception before the process ends.
 */
public final class ExceptionHandlerManager {
    private ExceptionHandlerManager() {
    }

    public interface Listener {
        void onException(Thread thread, Throwable throwable);
    }
}
