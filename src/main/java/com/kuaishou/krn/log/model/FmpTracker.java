package com.kuaishou.krn.log.model;

/** Follows a page's frames from startTimestamp until its first meaningful paint (fmpTimestamp, -1 before). */
public class FmpTracker {
    public long startTimestamp;
    public volatile long fmpTimestamp = -1;

    public boolean isFinished() {
        return fmpTimestamp >= 0;
    }

    public long getFmpTimestamp() {
        return fmpTimestamp;
    }
}
