package pageload;

/** One duration (ms) of a page-load record. */
public class TimeValue {
    private final long value;

    public TimeValue(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
