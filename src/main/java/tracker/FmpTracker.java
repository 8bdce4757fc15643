package tracker;

import bridgeconfig.InvokeConfig;

/**
 * One bridge call: its namespace and command, how it is invoked, and the caller's context. Bridges
 * that want the call itself (TrackerBridge, RawContextBridge) get this object as their context;
 * the others get the caller's.
 */
public class FmpTracker implements BridgeContext {
    public final String namespace;
    public final String command;
    public final BridgeContext bridgeContext;
    public InvokeConfig config;
    /** When the call started and how long it took (elapsed real time, ms), set by the tracer; -1 until then. */
    public long startTime = -1L;
    public long cost = -1L;

    private static final java.util.concurrent.ExecutorService REPORTS =
            com.kwai.async.AsyncThreadFactory.newExecutor("player-stat-report");

    /**
     * Runs a report task off the caller's thread, one after another; an exception it throws goes to
     * errorCatcher.
     */
    public static void submit(kotlin.jvm.functions.Function0<kotlin.Unit> task,
            kotlin.jvm.functions.Function1<Exception, kotlin.Unit> errorCatcher) {
        REPORTS.execute(() -> {
            try {
                task.invoke();
            } catch (Exception e) {
                errorCatcher.invoke(e);
            }
        });
    }

    public FmpTracker(String namespace, String command, BridgeContext bridgeContext, InvokeConfig config) {
        this.namespace = namespace;
        this.command = command;
        this.bridgeContext = bridgeContext;
        this.config = config;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getCommand() {
        return command;
    }

    public BridgeContext getBridgeContext() {
        return bridgeContext;
    }
}
