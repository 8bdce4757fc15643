/*
 * Arithmetic progression of unsigned 32-bit values held in plain ints: the constructor validates
 * the step and fixes first, last and step; isEmpty, equals and hashCode treat every empty
 * progression as the same value; and iterator hands the three fields to IntProgressionIterator.
 * Ordering checks flip the sign bit of both operands before a signed compare, which orders the
 * ints as unsigned numbers. IntRange extends this with step 1.
 */
package ranges;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.SinceKotlin;
import kotlin.UInt;
import kotlin.WasExperimental;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

@WasExperimental(
    markerClass = {kotlin.ExperimentalUnsignedTypes.class}
)
@SinceKotlin(
    version = "1.5"
)
public class IntProgression implements Iterable<UInt>, KMappedMarker {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public final int first;
    // Not necessarily endInclusive: the constructor stores what the helper computes from start,
    // endInclusive and step, and the iterator stops only on an exact match with this value.
    public final int last;
    public final int step;

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }

    public final int getStep() {
        return this.step;
    }

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = start;
            this.last = io3.p_2.d(start, endInclusive, step);
            this.step = step;
        }
    }

    public boolean isEmpty() {
        // With a positive step the progression is empty when first is above last as unsigned; with
        // a negative step it is empty when first is below last. Example: first -1 (unsigned
        // 4294967295), last 0 and step 1 give empty.
        return this.step > 0 ? Integer.compare(this.first ^ Integer.MIN_VALUE, this.last ^ Integer.MIN_VALUE) > 0 : Integer.compare(this.first ^ Integer.MIN_VALUE, this.last ^ Integer.MIN_VALUE) < 0;
    }

    public boolean equals(@Nullable Object other) {
        return other instanceof IntProgression && (this.isEmpty() && ((IntProgression)other).isEmpty() || this.first == ((IntProgression)other).first && this.last == ((IntProgression)other).last && this.step == ((IntProgression)other).step);
    }

    public int hashCode() {
        // Returns -1 for every empty progression, which keeps hashing consistent with equals,
        // since equals treats all empties as equal.
        return this.isEmpty() ? -1 : (this.first * 31 + this.last) * 31 + this.step;
    }

    @NotNull
    public String toString() {
        return this.step > 0 ? UInt.C0(this.first) + ".." + UInt.C0(this.last) + " step " + this.step : UInt.C0(this.first) + " downTo " + UInt.C0(this.last) + " step " + -this.step;
    }

    @NotNull
    public final Iterator<UInt> iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step, (DefaultConstructorMarker)null);
    }

    // Constructor used with the default-arguments marker.
    public IntProgression(int start, int endInclusive, int step, DefaultConstructorMarker marker) {
        this(start, endInclusive, step);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final IntProgression create(int rangeStart, int rangeEnd, int step) {
            return new IntProgression(rangeStart, rangeEnd, step, (DefaultConstructorMarker)null);
        }

        // Constructor used with the default-arguments marker.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
