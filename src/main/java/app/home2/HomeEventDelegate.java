/*
 * Readiness contract for event reporting: logs a timed action, logs an exposure for an id with
 * start, end and duration values, returns the init module, and flushes.
 */
package app.home2;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.framework.init.HomeCreateInitModule;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeEventDelegate extends Readiness {

    void logAction(long ms, @NotNull String action);

    @NotNull
    HomeCreateInitModule getHomeModule();

    void logExposure(long id, @Nullable ClientEvent.ExpTagTransList tag, final long startMs, final long endMs, final int duration);

    void flush();
}
