package metrics;

/**
 * A named metric value, such as the device temperature level a performance item is rated on. The
 * photo's page metrics that a music panel is bound with are of this type too (the program reads
 * none of those).
 */
public class PageMetrics {
    public String name;
    public String value;

    public PageMetrics() {
    }

    public PageMetrics(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
