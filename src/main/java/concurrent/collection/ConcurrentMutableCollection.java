/*
 * Wraps a mutable collection so that each read and write of it runs inside a synchronized block on
 * one monitor, which a caller may pass in to share with other code. Each Collection method
 * forwards to the delegate under that monitor and returns the delegate's result unchanged.
 * Iteration copies the delegate into a new list under the monitor and walks that copy, so changes
 * made to the delegate later do not show in an iterator already handed out. Removal through that
 * iterator is sent back to the wrapper, and the toArray methods read through the wrapper's own
 * methods.
 */
package concurrent.collection;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableIterator;

import kotlin.collections.CollectionsKt;

/**
 * Collection wrapper that guards every access to the wrapped collection with a shared lock.
 */
@SourceDebugExtension({"SMAP\nConcurrentMutableCollection.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcurrentMutableCollection.kt\ncom/kwai/kmp/internal/framework/collection/ConcurrentMutableCollection\n+ 2 synchronize.kt\ncom/kwai/kmp/internal/framework/collection/SynchronizeKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,63:1\n7#2:64\n7#2:66\n7#2:68\n7#2:70\n7#2:72\n7#2:74\n7#2:76\n7#2:78\n7#2:80\n7#2:82\n7#2:84\n7#2:86\n7#2:88\n7#2:90\n1#3:65\n1#3:67\n1#3:69\n1#3:71\n1#3:73\n1#3:75\n1#3:77\n1#3:79\n1#3:81\n1#3:83\n1#3:85\n1#3:87\n1#3:89\n1#3:91\n*S KotlinDebug\n*F\n+ 1 ConcurrentMutableCollection.kt\ncom/kwai/kmp/internal/framework/collection/ConcurrentMutableCollection\n*L\n23#1:64\n25#1:66\n27#1:68\n29#1:70\n31#1:72\n33#1:74\n35#1:76\n37#1:78\n39#1:80\n41#1:82\n43#1:84\n46#1:86\n49#1:88\n53#1:90\n23#1:65\n25#1:67\n27#1:69\n29#1:71\n31#1:73\n33#1:75\n35#1:77\n37#1:79\n39#1:81\n41#1:83\n43#1:85\n46#1:87\n49#1:89\n53#1:91\n*E\n"})
public class ConcurrentMutableCollection<E> implements Collection<E>, KMutableCollection {

    // The wrapper keeps this reference rather than a copy, so any code that holds the same
    // collection can still reach it without taking the lock.
    public final Collection<E> delegate;
    public final Object lock;

    public ConcurrentMutableCollection(Collection<E> inner) {
        this(inner, null);
    }

    // Passing an existing monitor lets several wrappers, or outside code, exclude each other on
    // the same lock.
    public ConcurrentMutableCollection(Collection<E> inner, Object lock) {
        this.delegate = inner;
        // When no lock is given, a fresh Object is used, so only code that reads this public field
        // can synchronize with the wrapper.
        this.lock = (lock == null) ? new Object() : lock;
    }

    @Override
    public final int size() {
        synchronized (lock) {
            return delegate.size();
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (lock) {
            return delegate.isEmpty();
        }
    }

    @Override
    public boolean contains(Object element) {
        synchronized (lock) {
            return delegate.contains(element);
        }
    }

    @Override
    @NotNull
    public Iterator<E> iterator() {
        // The flag argument is 0, so its bit 2 is clear and the constructor takes the copy's
        // iterator as given instead of copying a second time.
        synchronized (lock) {
            // The copy is built while the lock is held, and the returned iterator then reads it
            // without the lock. Its removals go through this wrapper, so they take the lock.
            return new SnapshotIterator<>(this, CollectionsKt.toMutableList(delegate).iterator(), 0, null);
        }
    }

    @Override
    public Object[] toArray() {
        // The Kotlin helper sizes and fills the array through this wrapper's size and iterator,
        // and each of those takes the lock on its own.
        return CollectionToArray.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        // A null array is rejected here, before any locking or copying happens.
        Intrinsics.checkNotNullParameter(array, "array");
        return (T[]) CollectionToArray.toArray(this, array);
    }

    @Override
    public boolean add(E element) {
        synchronized (lock) {
            return delegate.add(element);
        }
    }

    @Override
    public boolean remove(Object element) {
        synchronized (lock) {
            return delegate.remove(element);
        }
    }

    @Override
    public boolean containsAll(@NotNull Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        synchronized (lock) {
            return delegate.containsAll(elements);
        }
    }

    @Override
    public boolean addAll(@NotNull Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        synchronized (lock) {
            return delegate.addAll(elements);
        }
    }

    @Override
    public boolean removeAll(@NotNull Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        synchronized (lock) {
            return delegate.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(@NotNull Collection<? extends Object> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        synchronized (lock) {
            return delegate.retainAll(elements);
        }
    }

    @Override
    public void clear()
    {
        synchronized (lock) {
            delegate.clear();
            // The Unit value is discarded and has no effect on the result.
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public boolean equals(@Nullable Object other)
    {
        // An identity match returns true without taking the lock.
        if (this == other)
        {
            return true;
        }

        synchronized (lock) {
            // The delegate's own equals decides the result. For example, a wrapper around the list
            // [1, 2] is equal to a plain list [1, 2].
            return delegate.equals(other);
        }
    }

    @Override
    public int hashCode() {
        synchronized (lock) {
            return delegate.hashCode();
        }
    }

    @Override
    @NotNull
    public String toString() {
        synchronized (lock) {
            return delegate.toString();
        }
    }

    /**
     * Iterates over a copy of the collection, so iteration needs no lock.
     */
    public static final class SnapshotIterator<E> implements Iterator<E>, KMutableIterator {

        /**
         * Removals go through this collection, which is the wrapper, so they take its lock.
         */
        public final Collection<E> collection;

        public final Iterator<E> snapshot;

        private E current;

        public SnapshotIterator(Collection<? extends E> collection, Iterator<? extends E> iterator, int i, DefaultConstructorMarker defaults) {
            Iterator<? extends E> copyIterator;
            // Bit 2 of i chooses the source. When set, the iterator comes from CollectionsKt.toMutableList(collection)
            // and the iterator argument is ignored. When clear, the given iterator is used as is.
            // No other bit of i is read, and defaults is never read.
            if ((i & 2) != 0) {
                copyIterator = CollectionsKt.toMutableList(collection).iterator();
            }
            else {
                copyIterator = iterator;
            }

            // These checks run after the source is chosen, so with bit 2 clear a null iterator
            // argument is rejected here.
            Intrinsics.checkNotNullParameter(collection, "collection");
            Intrinsics.checkNotNullParameter(copyIterator, "copyIterator");
            this.collection = (Collection<E>) collection;
            this.snapshot = (Iterator<E>) copyIterator;
        }

        @Override
        public boolean hasNext() {
            return snapshot.hasNext();
        }

        @Override
        public E next() {
            // The returned element is kept so that a later remove knows what to delete from the
            // collection.
            current = snapshot.next();
            return current;
        }

        @Override
        public void remove() {
            // The copy is removed from first. For the list copy this throws IllegalStateException
            // when next has not been called or remove was already called, so the collection is not
            // touched in that case.
            snapshot.remove();
            // The collection removes an element equal to current, which is not necessarily the
            // same instance.
            collection.remove(current);
        }
    }
}
