package livestats;

/** The time of a live play's first meaningful frame; -1 while none. */
public final class FmpTracker {
    public long fmpTime = -1L;

    public void setFmpTime(long fmpTime) {
        this.fmpTime = fmpTime;
    }
}
