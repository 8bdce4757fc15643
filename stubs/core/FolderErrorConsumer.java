// Stands in for the IM SDK's folder update logging (not served by any registry): logs a failed
// folder update under its trace.
package core;

import io.reactivex.functions.Consumer;

import logging.KwaiLogger;
import logging.LogTrace;

public class FolderErrorConsumer implements Consumer<Throwable> {
    private final LogTrace trace;

    public FolderErrorConsumer(LogTrace trace) {
        this.trace = trace;
    }

    @Override
    public void accept(Throwable throwable) {
        KwaiLogger.error(trace.getTag(), throwable);
    }
}
