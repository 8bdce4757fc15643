/*
 * Rx consumer that passes each YodaWebProfiling sample on to the LoadEventLogger's
 * profilingConsumer. The field is read on every call, so a consumer set later receives later
 * samples, and samples are dropped while it is null.
 */
package app.yoda.cache;

import com.kwai.yoda.bridge.LoadEventLogger;

import io.reactivex.functions.Consumer;

public final class WebProfilingForwarder implements Consumer<YodaWebProfiling> {
    public final LoadEventLogger bridge;

    public WebProfilingForwarder(LoadEventLogger loadEventLogger) {
        this.bridge = loadEventLogger;
    }

    @Override
    public final void accept(YodaWebProfiling yodaWebProfiling) throws Exception {
        Consumer<YodaWebProfiling> consumer = this.bridge.profilingConsumer;
        if (consumer != null) {
            consumer.accept(yodaWebProfiling);
        }
    }
}
