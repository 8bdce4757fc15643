/*
 * Iterator over a LongProgression that keeps the next value and a hasNext flag. nextLong hands out
 * the held value and then either adds step or, on hitting last exactly, clears the flag; next
 * boxes that result.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.SinceKotlin;
import kotlin.ULong;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

@SinceKotlin(
    version = "1.3"
)
public final class LongProgressionIterator implements Iterator, KMappedMarker {
    public final long step;
    public final long last;
    public boolean hasNext;
    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = ULong.l(step);
        this.last = last;
        this.hasNext = step > 0L ? Long.compare(first ^ Long.MIN_VALUE, last ^ Long.MIN_VALUE) <= 0 : Long.compare(first ^ Long.MIN_VALUE, last ^ Long.MIN_VALUE) >= 0;
        // When the progression is empty, next starts at last with hasNext false, so the first
        // nextLong sees value == last and throws NoSuchElementException.
        this.next = this.hasNext ? first : last;
    }

    // Constructor used with the default-arguments marker.
    public LongProgressionIterator(long first, long last, long step, DefaultConstructorMarker marker) {
        this(first, last, step);
    }

    public boolean hasNext() {
        return this.hasNext;
    }

    public Object next() {
        return ULong.b(this.nextLong());
    }

    public long nextLong() {
        long value = this.next;
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            // The value is returned before advancing, and only an exact match with last stops
            // iteration. Example: with first 7 and last 7, one call returns 7 and clears hasNext,
            // and a second call throws.
            this.next = ULong.l(this.next + this.step);
        }

        return value;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
