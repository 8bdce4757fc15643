/*
 * Unsigned closed range with step 1, built on IntProgression. It adds bounds accessors and
 * unsigned membership tests, and its equality, hashing and printing ignore step. Bounds stay plain
 * ints, and comparisons flip the sign bit so that values are ordered as unsigned.
 */
package ranges;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.SinceKotlin;
import kotlin.UInt;
import kotlin.WasExperimental;
import kotlin.jvm.internal.DefaultConstructorMarker;

@WasExperimental(
    markerClass = {kotlin.ExperimentalUnsignedTypes.class}
)
@SinceKotlin(
    version = "1.5"
)
public final class IntRange extends IntProgression implements bp3.g_2, bp3.r_2 {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    // Shared empty instance: -1 is the largest unsigned value, so first exceeds last 0 under the
    // unsigned compare.
    @NotNull
    public static final IntRange EMPTY = new IntRange(-1, 0, (DefaultConstructorMarker)null);

    public Comparable getStart() {
        return UInt.b(this.getStartValue());
    }

    public Comparable f() {
        return UInt.b(this.getEndExclusive());
    }

    public int getStartValue() {
        return this.getFirst();
    }

    public int getEndExclusive() {
        // A last of -1 is the unsigned maximum, so last + 1 would wrap to 0, and the method throws
        // instead of returning that. Otherwise, for example, a last of 9 gives 10.
        if (this.getLast() == -1) {
            throw new IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE." .toString());
        } else {
            return UInt.l(this.getLast() + 1);
        }
    }

    public Comparable c() {
        return UInt.b(this.getEndInclusiveValue());
    }

    public int getEndInclusiveValue() {
        return this.getLast();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1, (DefaultConstructorMarker)null);
    }

    public boolean contains(int value) {
        // Example: the range 0..-1 covers every unsigned value, so contains is true for any int.
        return Integer.compare(this.getFirst() ^ Integer.MIN_VALUE, value ^ Integer.MIN_VALUE) <= 0 && Integer.compare(value ^ Integer.MIN_VALUE, this.getLast() ^ Integer.MIN_VALUE) <= 0;
    }

    public boolean isEmpty() {
        return Integer.compare(this.getFirst() ^ Integer.MIN_VALUE, this.getLast() ^ Integer.MIN_VALUE) > 0;
    }

    public boolean equals(@Nullable Object other) {
        // Accepts only IntRange instances and skips step, since every range has step 1; any two
        // empty ranges are equal.
        return other instanceof IntRange && (this.isEmpty() && ((IntRange)other).isEmpty() || this.getFirst() == ((IntRange)other).getFirst() && this.getLast() == ((IntRange)other).getLast());
    }

    public int hashCode() {
        // Empty ranges hash to -1 to match equals; all others hash to first * 31 + last.
        return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }

    @NotNull
    public String toString() {
        return UInt.C0(this.getFirst()) + ".." + UInt.C0(this.getLast());
    }

    public boolean contains(Comparable value) {
        // Casts to UInt, so a Comparable of any other type throws ClassCastException.
        return this.contains(((UInt)value).H0());
    }

    // Constructor used with the default-arguments marker.
    public IntRange(int start, int endInclusive, DefaultConstructorMarker marker) {
        this(start, endInclusive);
    }

    // Holds the annotations of getEndExclusive.
    @kotlin.Deprecated(
        message = "Can throw an exception when it's impossible to represent the value with UInt type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw."
    )
    @WasExperimental(
        markerClass = {kotlin.ExperimentalStdlibApi.class}
    )
    @SinceKotlin(
        version = "1.9"
    )
    public static void getEndExclusiveAnnotations() {
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final IntRange getEmpty() {
            return IntRange.EMPTY;
        }

        // Constructor used with the default-arguments marker.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
