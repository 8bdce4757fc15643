/*
 * Rx mapping step that ignores its input and returns the LoadEventLogger's collectWebProfiling
 * result, turning any upstream emission into a profiling result.
 */
package app.yoda.cache;

import com.kwai.yoda.bridge.LoadEventLogger;

import io.reactivex.functions.Function;

public final class BridgeSessionFunction implements Function {
    public final LoadEventLogger bridge;

    public BridgeSessionFunction(LoadEventLogger loadEventLogger) {
        this.bridge = loadEventLogger;
    }

    @Override
    public final Object apply(Object obj) {
        LoadEventLogger bridge = this.bridge;
        return bridge.collectWebProfiling();
    }
}
