package pagestage;

/** One moment of a page load: the stage's name and its time stamp. */
public class KrnInitCommonParams {
    public final String name;
    public final long timestamp;

    public KrnInitCommonParams(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    /** The stage reached now, on the elapsed-realtime clock. */
    public KrnInitCommonParams(String name) {
        this(name, android.os.SystemClock.elapsedRealtime());
    }

    public String describe() {
        return name + "@" + timestamp;
    }
}
