// Stands in for the IM SDK's folder update logging (not served by any registry): logs each
// finished folder update under its trace.
package core;

import io.reactivex.functions.Consumer;

import logging.KwaiLogger;
import logging.LogTrace;

public class FolderSuccessConsumer implements Consumer<Object> {
    private final LogTrace trace;

    public FolderSuccessConsumer(LogTrace trace) {
        this.trace = trace;
    }

    @Override
    public void accept(Object result) {
        KwaiLogger.info(trace.append("folders updated: " + result));
    }
}
