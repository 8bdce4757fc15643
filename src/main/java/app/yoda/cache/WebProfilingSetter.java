/*
 * Rx consumer that stores each YodaWebProfiling sample in the LoadEventLogger's webProfiling
 * field, overwriting the previous one so only the latest is kept.
 */
package app.yoda.cache;

import com.kwai.yoda.bridge.LoadEventLogger;

import io.reactivex.functions.Consumer;

public final class WebProfilingSetter implements Consumer<YodaWebProfiling> {
    public final LoadEventLogger bridge;

    public WebProfilingSetter(LoadEventLogger loadEventLogger) {
        this.bridge = loadEventLogger;
    }

    @Override
    public final void accept(YodaWebProfiling yodaWebProfiling) {
        this.bridge.webProfiling = yodaWebProfiling;
    }
}
