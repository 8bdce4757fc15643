/*
 * Carries flush metadata; each field stays -1 until set, and isComplete reports whether all three
 * were set.
 */
package app.vallevex;

public class FlushInfo {
    public long firstWriteTime = -1;
    public long delayMs = -1;
    public long seqNo = -1;


    public boolean isComplete() {
        return delayMs != -1 && seqNo != -1 && firstWriteTime != -1;
    }
}
