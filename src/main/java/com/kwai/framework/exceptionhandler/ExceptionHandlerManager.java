package com.kwai.framework.exceptionhandler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's crash handling: listeners are told of an uncaught exception before the process ends.
 */
public final class ExceptionHandlerManager {
    private static final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    private ExceptionHandlerManager() {
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    static {
        // The manager stands in front of the process's uncaught-exception handler, which still runs after the listeners.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            for (Listener listener : listeners) {
                listener.onException(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public interface Listener {
        void onException(Thread thread, Throwable throwable);
    }
}
