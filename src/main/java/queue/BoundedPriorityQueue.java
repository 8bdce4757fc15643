/*
 * Keeps at most capacity elements in priority order. Whenever an insert overflows, it drops the
 * element that would come out last. A second queue with the reversed comparator, created lazily on
 * first use, mirrors every element so that this last element is its head. offer, poll, remove and
 * clear change both queues together. Each dropped element is handed to the optional onDiscard
 * callback.
 */
package queue;

import java.util.Collections;
import java.util.Comparator;
import java.util.PriorityQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class BoundedPriorityQueue<E> extends PriorityQueue<E>{
    /**
     * Maximum size kept after offer; also the initial capacity of both queues.
     */
    public final int capacity;
    public final Comparator<? super E> comparator;
    /**
     * Called with each element dropped for overflow; null means drops are silent.
     */
    public final Function1<E, Unit> onDiscard;

    // Queue in reversed order, its head is the element dropped when the capacity is exceeded
    public final Lazy revertQueue$delegate = LazyKt.lazy(new RevertQueueInitializer());

    private final class RevertQueueInitializer extends Lambda<PriorityQueue<E>> implements kotlin.jvm.functions.Function0<PriorityQueue<E>> {
        RevertQueueInitializer() {
            super(0);
        }

        @Override
        @NotNull
        public final PriorityQueue<E> invoke() {
            Comparator reverseComparator;
            int initialCapacity = capacity;
            Comparator<? super E> comparator = BoundedPriorityQueue.this.comparator;
            // A null comparator means natural ordering, so the mirror uses reversed natural order
            // and elements must be Comparable.
            if (comparator == null) {
                reverseComparator = Collections.reverseOrder();
            } else {
                reverseComparator = Collections.reverseOrder(comparator);
            }
            return new PriorityQueue<E>(initialCapacity, reverseComparator);
        }
    }

    public final PriorityQueue<E> getRevertQueue() {
        return (PriorityQueue) this.revertQueue$delegate.getValue();
    }

    @Override
    public void clear() {
        super.clear();
        getRevertQueue().clear();
    }

    @Override
    @Nullable
    public E poll() {
        E element = super.poll();
        // On an empty queue the element is null, and removing null from the mirror changes
        // nothing.
        getRevertQueue().remove(element);
        return element;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public boolean offer(E element) {
        E discard;
        // The new element enters the mirror first, so if it ranks last it is the one dropped.
        getRevertQueue().offer(element);

        boolean result = super.offer(element);
        // Example: capacity 2, natural Integer order, holding 1 and 5. Offering 3 makes the size
        // 3. The mirror's head is 5, so 5 is removed and passed to onDiscard, leaving 1 and 3.
        // offer still returns true.
        if (result && size() > capacity) {
            discard = getRevertQueue().poll();
            if (discard != null) {
                // The reversed queue already lost this element through poll, so only this queue
                // still holds it.
                super.remove(discard);
                Function1<E, Unit> discardCallback = onDiscard;
                if (discardCallback != null) {
                    Unit unused = discardCallback.invoke(discard);
                }
            }
        }

        return result;
    }

    @Override
    public boolean remove(@Nullable Object element) {
        // Removes one equal element from each queue, so with duplicates both still hold the same
        // contents.
        getRevertQueue().remove(element);
        return super.remove(element);
    }

    public BoundedPriorityQueue(int capacity, @Nullable Comparator<? super E> comparator, @Nullable Function1<? super E, Unit> onDiscard) {
        // PriorityQueue rejects a capacity below 1 with IllegalArgumentException.
        super(capacity, comparator);
        this.capacity = capacity;
        this.comparator = comparator;
        this.onDiscard = (Function1<E, Unit>) onDiscard;
    }
}
