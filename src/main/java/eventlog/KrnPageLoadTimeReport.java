package eventlog;

/**
 * Where switch event records go (kswitch.EventLogger's sink).
 */
public interface KrnPageLoadTimeReport {
    void report(PageMetrics event);
}
