package metrics;

/**
 * A named metric value, such as the device temperature level a performance item is rated on. The
 * photo's page metrics that a music panel is bound with are of this type too (the program reads
 * none of those).
 */
public class PageMetrics {
    public String name;
    public String value;
    /** A KRN page's lifecycle: when create, start, resume and pause came, and their costs (ms). */
    public long createTimestamp;
    public long createCost;
    public long startTimestamp;
    public long startCost;
    public long resumeTimestamp;
    public long pauseTimestamp;
    public long resumeCost;

    public PageMetrics() {
    }

    public PageMetrics(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Whether the page's lifecycle was measured. */
    public boolean hasValue() {
        return createTimestamp > 0;
    }
}
