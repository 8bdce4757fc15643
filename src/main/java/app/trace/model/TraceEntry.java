/*
 * A typed trace record carrying an arbitrary payload, a timestamp and a sequence index. Entries
 * order by timestamp and then by index, so entries with the same timestamp keep the order of the
 * counter that assigned their index. Equality and hashing cover all four fields.
 */
package app.trace.model;

import com.kwai.performance.fluency.trace.monitor.TraceEntryDataType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceEntry implements Comparable<TraceEntry> {

    @NotNull
    public TraceEntryDataType type;
    public long timestamp;

    @NotNull
    public Object data;
    public long index;

    @NotNull
    public final Object getData() {
        return this.data;
    }

    @Override
    public int compareTo(@NotNull TraceEntry traceEntry) {
        Intrinsics.checkNotNullParameter(traceEntry, "other");
        // For example, (ts 10, index 3) against (ts 10, index 5) gives -1, and (ts 11, index 0)
        // against (ts 10, index 9) gives 1.
        if (this.timestamp > traceEntry.timestamp || (this.timestamp == traceEntry.timestamp && this.index > traceEntry.index)) {
            return 1;
        }
        // Returns 0 whenever timestamp and index match, even if type or data differ, whereas
        // equals also checks type and data. A sorted set would keep only one of two such entries.
        if (this.timestamp == traceEntry.timestamp && this.index == traceEntry.index) {
            return 0;
        }
        return -1;
    }

    public TraceEntry(@NotNull TraceEntryDataType type, long timestamp, @NotNull Object data, long index) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
        this.index = index;
    }

    @NotNull
    public String toString() {
        return "TraceEntry(type=" + this.type + ", timestamp=" + this.timestamp + ", data=" + this.data + ", index=" + this.index + ')';
    }

    public int hashCode() {
        // Hashes type, timestamp, data and index in that order with multiplier 31, folding each
        // long by XOR of its high and low halves.
        int result = this.type.hashCode();
        int result2 = result * 31;
        long time = this.timestamp;
        int result3 = result2 + ((int) (time ^ (time >>> 32)));
        int result4 = (result3 * 31) + this.data.hashCode();
        return (result4 * 31) + ((int) (this.index ^ (this.index >>> 32)));
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraceEntry)) {
            return false;
        }
        TraceEntry other = (TraceEntry) obj;
        if (this.type != other.type) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return this.index == other.index;
    }

}
