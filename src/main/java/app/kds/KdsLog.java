/*
 * Provides the shared module logger, named "KDS", through which LogServiceImpl and
 * KdsConfigProvider write.
 */
package app.kds;

import logging.ModuleLogger;

import org.jetbrains.annotations.NotNull;

public final class KdsLog extends ModuleLogger {

    @NotNull
    public final static KdsLog instance = new KdsLog();

    public KdsLog() {
        super("KDS", false);
    }
}
