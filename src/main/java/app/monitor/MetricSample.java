/*
 * Mutable holder for one sample of time counters (idle, io, system, total, user) plus a float
 * ratio, with public fields read and written directly.
 */
package app.monitor;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MetricSample {

    @JvmField
    public float ratio;

    @JvmField
    public long idleTime;

    @JvmField
    public long ioTime;

    @JvmField
    public long systemTime;

    @JvmField
    public long totalTime;

    @JvmField
    public long userTime;

    public MetricSample() {
        // Mask 63 sets all six bits (1+2+4+8+16+32), so every field starts at zero.
        this(0L, 0L, 0L, 0L, 0L, 0F, 63, null);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public MetricSample(long idleTime, long ioTime, long systemTime, long totalTime, long userTime, float ratio, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 zeroes ioTime (bit 2) and systemTime (bit 4) but keeps idleTime,
        // totalTime, userTime and ratio as passed.
        this.idleTime = (mask & 1) != 0 ? 0L : idleTime;
        this.ioTime = (mask & 2) != 0 ? 0L : ioTime;
        this.systemTime = (mask & 4) != 0 ? 0L : systemTime;
        this.totalTime = (mask & 8) != 0 ? 0L : totalTime;
        this.userTime = (mask & 16) != 0 ? 0L : userTime;
        this.ratio = (mask & 32) != 0 ? 0.0f : ratio;
    }
}
