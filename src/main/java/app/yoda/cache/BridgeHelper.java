package app.yoda.cache;

/**
 * A web view's bridge bookkeeping: the record of the calls its page made.
 */
public class BridgeHelper {
    public final BridgeInvokeRecorder pageMetrics = new BridgeInvokeRecorder();
}
