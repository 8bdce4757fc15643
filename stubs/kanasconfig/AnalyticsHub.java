package kanasconfig;

/** Stand-in for the Kanas analytics SDK (not served): the dispatcher events, logs and meta go through. */
public final class AnalyticsHub {
    public static final AnalyticsHub AnalyticsDispatcher = new AnalyticsHub();

    private AnalyticsHub() {
    }
}
