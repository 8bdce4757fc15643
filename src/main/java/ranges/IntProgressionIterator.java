/*
 * Walks a progression by holding the next value and a hasNext flag. nextInt returns the held
 * value, then either advances by step or, on reaching last exactly, clears the flag; next boxes
 * that result.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.SinceKotlin;
import kotlin.UInt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

@SinceKotlin(
    version = "1.3"
)
public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = UInt.l(step);
        this.last = last;
        this.hasNext = step > 0 ? Integer.compare(first ^ Integer.MIN_VALUE, last ^ Integer.MIN_VALUE) <= 0 : Integer.compare(first ^ Integer.MIN_VALUE, last ^ Integer.MIN_VALUE) >= 0;
        // For an empty progression, next is set to last with hasNext false, so the first nextInt
        // call takes the last branch and throws NoSuchElementException.
        this.next = this.hasNext ? first : last;
    }

    // Constructor used with the default-arguments marker.
    public IntProgressionIterator(int first, int last, int step, DefaultConstructorMarker marker) {
        this(first, last, step);
    }

    public boolean hasNext() {
        return this.hasNext;
    }

    public Object next() {
        return UInt.b(this.nextInt());
    }

    public int nextInt() {
        int value = this.next;
        if (value == this.last) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            // Only the exact value == last test ends iteration, so last must be reachable from
            // first by repeated additions of step. Example: with first 3 and last 3, the first
            // call returns 3 and clears hasNext, and the next call throws.
            this.next = UInt.l(this.next + this.step);
        }

        return value;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
