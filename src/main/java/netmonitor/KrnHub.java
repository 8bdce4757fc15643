package netmonitor;

/** Counts the JSON fields that matched a field of the parsed model, across one collection pass. */
public final class KrnHub {
    public int matchedCount;

    public KrnHub(int matchedCount) {
        this.matchedCount = matchedCount;
    }
}
