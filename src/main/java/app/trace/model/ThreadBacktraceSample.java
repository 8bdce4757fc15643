/*
 * Records one stack sample taken from a TraceThread. It holds the captured frame data as an
 * untyped Object, the begin and end timestamps of the interval it covers, and the thread id as a
 * Number. Equality and hashing include all five fields. Frame-data equality is left to the frame
 * object's own equals.
 */
package app.trace.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThreadBacktraceSample {
    @NotNull
    public TraceThread thread;
    @NotNull
    public Object frameInfo;
    public long beginTimestamp;
    public long endTimestamp;
    @NotNull
    public Number threadId;

    public final long getBeginTimestamp() {
        return this.beginTimestamp;
    }

    @NotNull
    public final Object getFrameInfo() {
        return this.frameInfo;
    }

    @NotNull
    public final TraceThread getThread() {
        return this.thread;
    }

    @NotNull
    public final Number getThreadId() {
        return this.threadId;
    }

    /**
     * All three reference fields must be non-null, otherwise construction throws. The timestamps
     * are stored as given, with no check that end comes after begin.
     */
    public ThreadBacktraceSample(@NotNull TraceThread thread, @NotNull Object frameInfo, long beginTimestamp, long endTimestamp, @NotNull Number threadId) {
        Intrinsics.checkNotNullParameter(thread, "thread");
        Intrinsics.checkNotNullParameter(frameInfo, "frameInfo");
        Intrinsics.checkNotNullParameter(threadId, "threadId");
        this.thread = thread;
        this.frameInfo = frameInfo;
        this.beginTimestamp = beginTimestamp;
        this.endTimestamp = endTimestamp;
        this.threadId = threadId;
    }

    @NotNull
    public String toString() {
        return "ThreadBacktraceSample(thread=" + this.thread + ", frameInfo=" + this.frameInfo + ", beginTimestamp=" + this.beginTimestamp + ", endTimestamp=" + this.endTimestamp + ", threadId=" + this.threadId + ')';
    }

    public int hashCode() {
        // Combines the fields in constructor order with multiplier 31. Each timestamp is folded to
        // an int by XOR-ing its high and low 32 bits before being added.
        int result = this.thread.hashCode();
        int result2 = (result * 31) + this.frameInfo.hashCode();
        long begin = this.beginTimestamp;
        int result3 = (result2 * 31) + ((int) (begin ^ (begin >>> 32)));
        long end = this.endTimestamp;
        return (((result3 * 31) + ((int) (end ^ (end >>> 32)))) * 31) + this.threadId.hashCode();
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadBacktraceSample)) {
            return false;
        }
        ThreadBacktraceSample other = (ThreadBacktraceSample) obj;
        if (!Intrinsics.areEqual(this.thread, other.thread)) {
            return false;
        }
        // frameInfo uses its own equals, so if it is an array this is an identity comparison
        // rather than a content comparison.
        if (!Intrinsics.areEqual(this.frameInfo, other.frameInfo)) {
            return false;
        }
        if (this.beginTimestamp != other.beginTimestamp) {
            return false;
        }
        if (this.endTimestamp != other.endTimestamp) {
            return false;
        }
        // threadId is compared with Number.equals, so an Integer 5 and a Long 5 are unequal even
        // though they hold the same value.
        return Intrinsics.areEqual(this.threadId, other.threadId);
    }

}
