package metrics;

/** When a KRN page's render started and ended, and what each cost (ms); 0 until measured. */
public class RenderMetrics {
    public long startTimestamp;
    public long startCost;
    public long endTimestamp;
    public long endCost;

    public boolean hasValue() {
        return startTimestamp > 0 && endTimestamp > 0;
    }
}
