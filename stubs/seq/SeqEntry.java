// Stands in for the IM SDK's seq index entry (not served by any registry): one message seq of a
// conversation's cache.
package seq;

public final class SeqEntry {
    private final long seq;

    public SeqEntry(long seq) {
        this.seq = seq;
    }

    public long getSeq() {
        return seq;
    }
}
