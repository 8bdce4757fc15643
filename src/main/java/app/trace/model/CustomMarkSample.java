/*
 * Holds one custom begin or end marker: process id, thread id and name, tag, timestamp and a begin
 * flag. Equality and hashing cover all six fields. Two markers are equal only when every field
 * matches, so a begin and an end with the same tag and time stay distinct.
 */
package app.trace.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomMarkSample {
    public int processId;
    public long threadId;

    @NotNull
    public String threadName;
    @NotNull
    public String tagName;

    public long timestamp;
    public boolean isBeginMark;

    @NotNull
    public final String getTagName() {
        return tagName;
    }

    public final long getThreadId() {
        return threadId;
    }

    @NotNull
    public final String getThreadName() {
        return threadName;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * threadName and tagName are checked for null and throw at construction. The numeric fields
     * and the flag accept any value.
     */
    public CustomMarkSample(int processId, long threadId, @NotNull String threadName, @NotNull String tagName, long timestamp, boolean isBeginMark) {
        Intrinsics.checkNotNullParameter(threadName, "threadName");
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        this.processId = processId;
        this.threadId = threadId;
        this.threadName = threadName;
        this.tagName = tagName;
        this.timestamp = timestamp;
        this.isBeginMark = isBeginMark;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomMarkSample)) {
            return false;
        }
        CustomMarkSample other = (CustomMarkSample) obj;
        if (this.processId != other.processId) {
            return false;
        }
        if (this.threadId != other.threadId) {
            return false;
        }
        // areEqual would also accept nulls on both sides, but the constructor already rules nulls
        // out.
        if (!Intrinsics.areEqual(this.threadName, other.threadName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagName, other.tagName)) {
            return false;
        }
        // Timestamp is compared before the flag. Unequal timestamps return false without looking
        // at the flag.
        if (this.timestamp == other.timestamp) {
            return this.isBeginMark == other.isBeginMark;
        }
        return false;
    }

    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31. Each long is folded to an
        // int by XOR-ing its upper and lower 32 bits. For example, threadId 20000007 has a zero
        // upper half and so folds to 20000007.
        int result = this.processId * 31;
        long id = this.threadId;
        int hashCode = ((((result + ((int) (id ^ (id >>> 32)))) * 31) + this.threadName.hashCode()) * 31) + this.tagName.hashCode();
        int result2 = hashCode * 31;
        long time = this.timestamp;
        // The flag contributes 1 for a begin mark and 0 for an end mark, so the two kinds of
        // marker hash differently.
        int i = this.isBeginMark ? 1 : 0;
        return ((result2 + ((int) (time ^ (time >>> 32)))) * 31) + i;
    }

    @NotNull
    public String toString() {
        return "CustomMarkSample(processId=" + this.processId + ", threadId=" + this.threadId + ", threadName=" + this.threadName + ", tagName=" + this.tagName + ", timestamp=" + this.timestamp + ", isBeginMark=" + this.isBeginMark + ")";
    }

}
