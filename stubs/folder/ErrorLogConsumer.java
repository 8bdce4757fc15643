// Stands in for the IM SDK's folder error log (not served by any registry).
package folder;

import io.reactivex.functions.Consumer;

import logging.KwaiLogger;
import logging.LogTrace;

public class ErrorLogConsumer implements Consumer<Throwable> {
    private final LogTrace trace;

    public ErrorLogConsumer(LogTrace trace) {
        this.trace = trace;
    }

    @Override
    public void accept(Throwable throwable) {
        KwaiLogger.error(trace.getTag(), throwable);
    }
}
