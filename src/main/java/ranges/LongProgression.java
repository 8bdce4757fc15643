/*
 * Arithmetic progression of unsigned 64-bit values held in plain longs, mirroring IntProgression:
 * the constructor validates the step and fixes first, last and step; every empty progression
 * equals and hashes like every other; and iterator hands the fields to LongProgressionIterator.
 * Ordering checks XOR both operands with Long.MIN_VALUE before a signed compare, which orders them
 * as unsigned numbers.
 */
package ranges;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.SinceKotlin;
import kotlin.ULong;
import kotlin.WasExperimental;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

@WasExperimental(
    markerClass = {kotlin.ExperimentalUnsignedTypes.class}
)
@SinceKotlin(
    version = "1.5"
)
public class LongProgression implements Iterable<ULong>, KMappedMarker {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public final long first;
    // Holds what the helper computes from start, endInclusive and step rather than endInclusive
    // itself; iteration ends only when this value is reached exactly.
    public final long last;
    public final long step;

    public final long getFirst() {
        return this.first;
    }

    public final long getLast() {
        return this.last;
    }

    public final long getStep() {
        return this.step;
    }

    public LongProgression(long start, long endInclusive, long step) {
        if (step == 0L) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Long.MIN_VALUE) {
            // Rejected because toString negates a downward step, and -Long.MIN_VALUE overflows to
            // itself.
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = start;
            this.last = io3.p_2.c(start, endInclusive, step);
            this.step = step;
        }
    }

    public boolean isEmpty() {
        // Example: fields first 5, last 2 and step -1 are not empty, because the downward check
        // reports empty only when first is below last as unsigned.
        return this.step > 0L ? Long.compare(this.first ^ Long.MIN_VALUE, this.last ^ Long.MIN_VALUE) > 0 : Long.compare(this.first ^ Long.MIN_VALUE, this.last ^ Long.MIN_VALUE) < 0;
    }

    public boolean equals(@Nullable Object other) {
        return other instanceof LongProgression && (this.isEmpty() && ((LongProgression)other).isEmpty() || this.first == ((LongProgression)other).first && this.last == ((LongProgression)other).last && this.step == ((LongProgression)other).step);
    }

    public int hashCode() {
        // Combines first, last and step with multiplier 31, folding each long's upper 32 bits into
        // the lower ones by XOR with an unsigned shift; empties all hash to -1, matching equals.
        return this.isEmpty() ? -1 : ((int) ULong.l(this.first ^ ULong.l(this.first >>> 32)) * 31 + (int) ULong.l(this.last ^ ULong.l(this.last >>> 32))) * 31 + (int) (this.step ^ this.step >>> 32);
    }

    @NotNull
    public String toString() {
        // Downward progressions print as "first downTo last step n", where n is the positive
        // magnitude of step.
        return this.step > 0L ? ULong.C0(this.first) + ".." + ULong.C0(this.last) + " step " + this.step : ULong.C0(this.first) + " downTo " + ULong.C0(this.last) + " step " + -this.step;
    }

    @NotNull
    public final Iterator<ULong> iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step, (DefaultConstructorMarker)null);
    }

    // Constructor used with the default-arguments marker.
    public LongProgression(long start, long endInclusive, long step, DefaultConstructorMarker marker) {
        this(start, endInclusive, step);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final LongProgression create(long rangeStart, long rangeEnd, long step) {
            return new LongProgression(rangeStart, rangeEnd, step, (DefaultConstructorMarker)null);
        }

        // Constructor used with the default-arguments marker.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
