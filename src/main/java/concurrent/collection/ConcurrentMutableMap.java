/*
 * Guards a wrapped Map so that the overridden methods below reach it only inside a synchronized
 * block on one lock object; a LinkedHashMap is used when no map is supplied. Each method first
 * asks PatchProxy for a result and returns it if it is anything other than the
 * PatchProxyResult.class sentinel; only then does the guarded body run. keySet and values pass the
 * live backing views to wrapper classes along with the same lock. entrySet returns a MapEntries
 * set that routes its operations back through this map. Its iterator walks WriteThroughEntry
 * copies built under the lock, and setValue on a copy puts the new value into this map.
 */
package concurrent.collection;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.internal.markers.KMutableMap;

import kotlin.collections.AbstractMutableSet;
import kotlin.collections.CollectionsKt;

/**
 * Map that serializes access to backing by synchronizing on lock in its overridden methods;
 * because Java monitors are reentrant, a caller that needs several calls to act as one step can
 * hold the public lock itself while making them, as MapEntries does.
 */
@SourceDebugExtension("SMAP\nConcurrentMutableMap.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcurrentMutableMap.kt\ncom/kwai/kmp/internal/framework/collection/ConcurrentMutableMap\n+ 2 synchronize.kt\ncom/kwai/kmp/internal/framework/collection/SynchronizeKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,146:1\n7#2:147\n7#2:149\n7#2:151\n7#2:153\n7#2:155\n7#2:157\n7#2:159\n7#2:161\n7#2:163\n7#2:165\n7#2:167\n7#2:169\n7#2:171\n7#2:173\n7#2:175\n7#2:177\n1#3:148\n1#3:150\n1#3:152\n1#3:154\n1#3:156\n1#3:158\n1#3:160\n1#3:162\n1#3:164\n1#3:166\n1#3:168\n1#3:170\n1#3:172\n1#3:174\n1#3:176\n1#3:178\n*S KotlinDebug\n*F\n+ 1 ConcurrentMutableMap.kt\ncom/kwai/kmp/internal/framework/collection/ConcurrentMutableMap\n*L\n23#1:147\n29#1:149\n32#1:151\n34#1:153\n36#1:155\n37#1:157\n38#1:159\n39#1:161\n41#1:163\n50#1:165\n62#1:167\n64#1:169\n67#1:171\n70#1:173\n73#1:175\n77#1:177\n23#1:148\n29#1:150\n32#1:152\n34#1:154\n36#1:156\n37#1:158\n38#1:160\n39#1:162\n41#1:164\n50#1:166\n62#1:168\n64#1:170\n67#1:172\n70#1:174\n73#1:176\n77#1:178\n*E\n")
public class ConcurrentMutableMap<K, V> implements Map<K, V>, KMutableMap {

    /**
     * Monitor shared with the key, value and entry views; it is created once per instance and is
     * final, so every view of one map contends on the same object.
     */
    @NotNull
    public final Object lock;

    /**
     * The caller's map is stored as given, not copied; only calls made through this wrapper are
     * guarded by lock.
     */
    @NotNull
    public final Map<K, V> backing;

    public ConcurrentMutableMap() {
        // The default LinkedHashMap makes iteration and toString follow the order in which keys
        // were first inserted.
        this(new LinkedHashMap<>());
    }

    public ConcurrentMutableMap(@NotNull Map<K, V> map) {
        // A null map fails the Kotlin null check before lock or backing is assigned.
        Intrinsics.checkNotNullParameter(map, "map");
        lock = new Object();
        backing = map;
    }

    @Override
    public void clear() {
        // applyVoid returning true means the call was answered without this body, and the map is
        // left as it was.
        if (PatchProxy.applyVoid(this, ConcurrentMutableMap.class, "9")) {
            return;
        }
        synchronized (lock) {
            backing.clear();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // Two PatchProxy checks run in turn, first under id 18 and then under id 2, and a new
        // MapEntries is built only when both return the sentinel.
        Object result = PatchProxy.apply(this, ConcurrentMutableMap.class, "18");
        if (result != PatchProxyResult.class) {
            return (Set) result;
        }
        Object entriesResult = PatchProxy.apply(this, ConcurrentMutableMap.class, "2");
        Set set;
        if (entriesResult != PatchProxyResult.class) {
            set = (Set) entriesResult;
        } else {
            synchronized (lock) {
                // A fresh MapEntries is created on every call and holds this wrapper, not backing,
                // so each of its reads and writes goes back through the locked methods.
                set = new MapEntries<>(this);
            }
        }
        return set;
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, ConcurrentMutableMap.class, "15");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        int hashCode;
        synchronized (lock) {
            // The hash comes from backing under the lock; under the Map contract it is the sum of
            // the entry hashes, so two maps with equal contents give equal results.
            hashCode = backing.hashCode();
        }
        return hashCode;
    }

    @Override
    public boolean isEmpty() {
        Object result = PatchProxy.apply(this, ConcurrentMutableMap.class, "8");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        boolean empty;
        synchronized (lock) {
            empty = backing.isEmpty();
        }
        return empty;
    }

    @Override
    public final Set<K> keySet() {
        Object result = PatchProxy.apply(this, ConcurrentMutableMap.class, "19");
        if (result != PatchProxyResult.class) {
            return (Set) result;
        }
        // As in entrySet, a second PatchProxy check under id 3 may supply the set before the
        // wrapper is built.
        Object keysResult = PatchProxy.apply(this, ConcurrentMutableMap.class, "3");
        Set set;
        if (keysResult != PatchProxyResult.class) {
            set = (Set) keysResult;
        } else {
            synchronized (lock) {
                // The key view is handed the same lock object, so work done through it is
                // serialized with calls on this map.
                set = new ConcurrentMutableSet<>(backing.keySet(), lock);
            }
        }
        return set;
    }

    @Override
    public final int size() {
        Object result = PatchProxy.apply(this, ConcurrentMutableMap.class, "17");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // A second check under id 1 may supply the size; otherwise it is read from backing while
        // holding the lock.
        Object sizeResult = PatchProxy.apply(this, ConcurrentMutableMap.class, "1");
        int intValue;
        if (sizeResult != PatchProxyResult.class) {
            intValue = ((Number) sizeResult).intValue();
        } else {
            synchronized (lock) {
                intValue = backing.size();
            }
        }
        return intValue;
    }

    @NotNull
    @Override
    public String toString() {
        Object result = PatchProxy.apply(this, ConcurrentMutableMap.class, "16");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        String s;
        synchronized (lock) {
            s = backing.toString();
        }
        return s;
    }

    @Override
    public final Collection<V> values() {
        Object result = PatchProxy.apply(this, ConcurrentMutableMap.class, "20");
        if (result != PatchProxyResult.class) {
            return (Collection) result;
        }
        Object valuesResult = PatchProxy.apply(this, ConcurrentMutableMap.class, "4");
        Collection collection;
        if (valuesResult != PatchProxyResult.class) {
            collection = (Collection) valuesResult;
        } else {
            synchronized (lock) {
                // The values view shares the lock in the same way as keySet.
                collection = new ConcurrentMutableCollection<>(backing.values(), lock);
            }
        }
        return collection;
    }

    @Override
    public boolean containsKey(Object key) {
        // applyOneRefs receives the key so a patched answer can depend on it; a non-sentinel
        // result is unboxed as the Boolean answer.
        Object result = PatchProxy.applyOneRefs(key, this, ConcurrentMutableMap.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        boolean containsKey;
        synchronized (lock) {
            containsKey = backing.containsKey(key);
        }
        return containsKey;
    }

    @Override
    public boolean containsValue(Object value) {
        Object result = PatchProxy.applyOneRefs(value, this, ConcurrentMutableMap.class, "6");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        boolean containsValue;
        synchronized (lock) {
            containsValue = backing.containsValue(value);
        }
        return containsValue;
    }

    @Nullable
    @Override
    public V get(Object key) {
        // A null result means either that the key is absent or that it maps to null; to tell the
        // two apart atomically, hold lock across containsKey and get.
        Object result = PatchProxy.applyOneRefs(key, this, ConcurrentMutableMap.class, "7");
        if (result != PatchProxyResult.class) {
            return (V) result;
        }
        Object value;
        synchronized (lock) {
            value = backing.get(key);
        }
        return (V) value;
    }

    @Override
    public void putAll(@NotNull Map<? extends K, ? extends V> from) {
        if (PatchProxy.applyVoidOneRefs(from, this, ConcurrentMutableMap.class, "12")) {
            return;
        }
        // The null check runs after the PatchProxy check, so a patched result is returned even
        // when from is null.
        Intrinsics.checkNotNullParameter(from, "from");
        synchronized (lock) {
            // All entries are copied during a single lock hold, so readers using this wrapper see
            // either none or all of them.
            backing.putAll(from);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Nullable
    @Override
    public V remove(Object key) {
        Object result = PatchProxy.applyOneRefs(key, this, ConcurrentMutableMap.class, "13");
        if (result != PatchProxyResult.class) {
            return (V) result;
        }
        Object removed;
        synchronized (lock) {
            // Returns the value the key held before removal, or null when there was none.
            removed = backing.remove(key);
        }
        return (V) removed;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, ConcurrentMutableMap.class, "14");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // The same instance is equal without taking the lock; any other object is compared with
        // backing, so the result follows backing's equals.
        if (this != other) {
            boolean equals;
            synchronized (lock) {
                equals = backing.equals(other);
            }
            if (!equals) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    @Override
    public V put(K key, V value) {
        Object result = PatchProxy.applyTwoRefs(key, value, this, ConcurrentMutableMap.class, "11");
        if (result != PatchProxyResult.class) {
            return (V) result;
        }
        Object previous;
        synchronized (lock) {
            // Returns the previous value for the key, or null when the key was new or mapped to
            // null.
            previous = backing.put(key, value);
        }
        return (V) previous;
    }

    /**
     * Entry-set view that answers each query by calling back into its owning map. add and addAll
     * throw unless patched, and bulk removals work through the owner's key view.
     */
    @SourceDebugExtension("SMAP\nConcurrentMutableMap.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcurrentMutableMap.kt\ncom/kwai/kmp/internal/framework/collection/ConcurrentMutableMap$MapEntries\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 synchronize.kt\ncom/kwai/kmp/internal/framework/collection/SynchronizeKt\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,146:1\n1557#2:147\n1628#2,3:148\n1557#2:151\n1628#2,3:152\n1557#2:155\n1628#2,3:156\n1863#2,2:161\n7#3:159\n1#4:160\n*S KotlinDebug\n*F\n+ 1 ConcurrentMutableMap.kt\ncom/kwai/kmp/internal/framework/collection/ConcurrentMutableMap$MapEntries\n*L\n98#1:147\n98#1:148,3\n101#1:151\n101#1:152,3\n105#1:155\n105#1:156,3\n115#1:161,2\n114#1:159\n114#1:160\n*E\n")
    public static final class MapEntries<K, V> extends AbstractMutableSet<Map.Entry<K, V>> {
        @NotNull
        public final ConcurrentMutableMap<K, V> owner;

        /**
         * The parameter named backing is the owning wrapper, stored as owner.
         */
        public MapEntries(@NotNull ConcurrentMutableMap<K, V> backing) {
            super();
            Intrinsics.checkNotNullParameter(backing, "backing");
            owner = backing;
        }

        @Override
        public void clear() {
            if (PatchProxy.applyVoid(this, MapEntries.class, "4")) {
                return;
            }
            // Clearing this view empties the whole owner map.
            owner.clear();
        }

        @Override
        public int getSize() {
            Object result = PatchProxy.apply(this, MapEntries.class, "1");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            // getSize backs the set's size and reads the owner's current entry count under its
            // lock.
            return owner.size();
        }

        @Override
        public boolean isEmpty() {
            Object result = PatchProxy.apply(this, MapEntries.class, "2");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            return owner.isEmpty();
        }

        // Iterates over a snapshot taken under the lock; each entry writes back to the map.
        @NotNull
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            Object result = PatchProxy.apply(this, MapEntries.class, "11");
            if (result != PatchProxyResult.class) {
                return (Iterator) result;
            }
            // The snapshot is taken under the lock, so the iterator never sees later changes to
            // the map. Each element is a WriteThroughEntry copy that holds the owner.
            List<Map.Entry<K, V>> list = new ArrayList<>();
            synchronized (owner.lock) {
                for (Map.Entry<K, V> entry : owner.backing.entrySet()) {
                    list.add(new WriteThroughEntry<>(entry.getKey(), entry.getValue(), owner));
                }
                Unit unit = Unit.INSTANCE;
            }
            final Iterator<Map.Entry<K, V>> snapshot = list.iterator();
            return new Iterator<Map.Entry<K, V>>() {
                // Remembers the entry last returned by next so remove can delete its key from the
                // owner.
                private Map.Entry<K, V> last;

                @Override
                public boolean hasNext() {
                    return snapshot.hasNext();
                }

                @Override
                public Map.Entry<K, V> next() {
                    last = snapshot.next();
                    return last;
                }

                @Override
                public void remove() {
                    // The entry is removed from the snapshot list first, then from the owner by
                    // key; owner.remove takes the lock on its own.
                    snapshot.remove();
                    owner.remove(last.getKey());
                }
            };
        }

        @Override
        public boolean add(Map.Entry<K, V> element) {
            Object result = PatchProxy.applyOneRefs(element, this, MapEntries.class, "5");
            // Without a patched result the argument is null-checked and
            // UnsupportedOperationException is always thrown, since an entry cannot be added by
            // itself.
            if (result == PatchProxyResult.class) {
                Intrinsics.checkNotNullParameter(element, "element");
                throw new UnsupportedOperationException();
            }
            return (Boolean) result;
        }

        @Override
        public boolean addAll(@NotNull Collection<? extends Map.Entry<K, V>> elements) {
            Object result = PatchProxy.applyOneRefs(elements, this, MapEntries.class, "6");
            if (result == PatchProxyResult.class) {
                Intrinsics.checkNotNullParameter(elements, "elements");
                throw new UnsupportedOperationException();
            }
            return (Boolean) result;
        }

        @Override
        public final boolean contains(Object element) {
            Object result = PatchProxy.applyOneRefs(element, this, MapEntries.class, "12");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            // Objects that TypeIntrinsics does not accept as a mutable map entry are never
            // reported as contained.
            if (!TypeIntrinsics.isMutableMapEntry(element)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            Object entryResult = PatchProxy.applyOneRefs(entry, this, MapEntries.class, "3");
            boolean booleanValue;
            if (entryResult != PatchProxyResult.class) {
                booleanValue = (Boolean) entryResult;
            } else {
                Intrinsics.checkNotNullParameter(entry, "element");
                // Holding the lock makes containsKey and get one step. containsKey is needed
                // because get also yields null for a missing key: with the map {a=1}, the entry
                // (b, null) gives get(b) == null, yet containsKey(b) is false, so it is not
                // contained.
                synchronized (owner.lock) {
                    booleanValue = owner.containsKey(entry.getKey())
                            && Intrinsics.areEqual(owner.get(entry.getKey()), entry.getValue());
                }
            }
            return booleanValue;
        }

        @Override
        public boolean containsAll(@NotNull Collection<?> elements) {
            Object result = PatchProxy.applyOneRefs(elements, this, MapEntries.class, "8");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            Intrinsics.checkNotNullParameter(elements, "elements");
            // The key view is fetched up front and used for the final check below.
            Set<K> keySet = owner.keySet();
            Collection keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // The first element that is not a current entry ends the check with false; a
                // non-entry element fails the cast with ClassCastException.
                if (!contains(entry)) {
                    return false;
                }
                keys.add(entry.getKey());
            }
            // Every collected key came from an entry found in the map; an empty elements
            // collection yields an empty key list and the result true.
            return keySet.containsAll(keys);
        }

        @Override
        public final boolean remove(Object element) {
            Object result = PatchProxy.applyOneRefs(element, this, MapEntries.class, "13");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            if (!TypeIntrinsics.isMutableMapEntry(element)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            Object entryResult = PatchProxy.applyOneRefs(entry, this, MapEntries.class, "7");
            boolean booleanValue;
            if (entryResult != PatchProxyResult.class) {
                booleanValue = (Boolean) entryResult;
            } else {
                Intrinsics.checkNotNullParameter(entry, "element");
                // The check and the removal happen under one lock hold, so the value cannot change
                // between them. With the map {a=2}, the entry (a,1) is not contained, so false is
                // returned and nothing is removed.
                synchronized (owner.lock) {
                    booleanValue = contains(entry);
                    if (booleanValue) {
                        owner.remove(entry.getKey());
                    }
                }
            }
            return booleanValue;
        }

        @Override
        public boolean removeAll(@NotNull Collection<?> elements) {
            Object result = PatchProxy.applyOneRefs(elements, this, MapEntries.class, "9");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            Intrinsics.checkNotNullParameter(elements, "elements");
            synchronized (owner.lock) {
                // Only keys whose current entry matches an element are collected. With the map
                // {a=1, b=2} and elements (a,1), (b,9), only a is collected, and only a is
                // removed.
                Collection keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
                Iterator iterator = elements.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (contains(entry)) {
                        keys.add(entry.getKey());
                    }
                }
                // toSet drops duplicate keys before they reach the key view's removeAll, which
                // reports whether anything was removed.
                Set keySet = CollectionsKt.toSet(keys);
                return owner.keySet().removeAll(keySet);
            }
        }

        @Override
        public boolean retainAll(@NotNull Collection<?> elements) {
            Object result = PatchProxy.applyOneRefs(elements, this, MapEntries.class, "10");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            Intrinsics.checkNotNullParameter(elements, "elements");
            synchronized (owner.lock) {
                // Keys are collected as in removeAll: an element counts only when its key maps to
                // the same value right now.
                Collection keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
                Iterator iterator = elements.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (contains(entry)) {
                        keys.add(entry.getKey());
                    }
                }
                Set keySet = CollectionsKt.toSet(keys);
                // Every key whose current entry is not among the given entries is removed. An empty
                // elements collection clears the map.
                return owner.keySet().retainAll(keySet);
            }
        }
    }

    /**
     * Key and value pair tied to a map; equality and hashing follow the Map.Entry rules, and
     * setValue writes to the map rather than to this object.
     */
    public static final class WriteThroughEntry<K, V> implements Map.Entry<K, V>, KMutableMap.Entry {
        public final K key;
        public final V value;
        @NotNull
        public final Map<K, V> map;

        public WriteThroughEntry(K key, V value, @NotNull Map<K, V> map) {
            // key and value may be null, but map must not be.
            Intrinsics.checkNotNullParameter(map, "map");
            this.key = key;
            this.value = value;
            this.map = map;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V newValue) {
            Object result = PatchProxy.applyOneRefs(newValue, this, WriteThroughEntry.class, "1");
            if (result != PatchProxyResult.class) {
                return (V) result;
            }
            // Reads the current mapped value before the put. The value field is final, so getValue
            // still returns the value captured when the entry was built, even after this call.
            V previous = map.get(getKey());
            map.put(getKey(), newValue);
            // The result is the value map held for the key before the put, or null if it had none.
            return previous;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            Object result = PatchProxy.applyOneRefs(other, this, WriteThroughEntry.class, "2");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            // Any Map.Entry with an equal key and an equal value matches, using null-tolerant
            // comparison, so a copy equals a live entry of another map with the same pair.
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                if (Intrinsics.areEqual(entry.getKey(), getKey()) && Intrinsics.areEqual(entry.getValue(), getValue())) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            Object result = PatchProxy.apply(this, WriteThroughEntry.class, "3");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            K key = getKey();
            // Null parts hash to 0. For example, a key with hash 6 and a value with hash 3 give 6
            // ^ 3 = 5, which matches what Map.Entry requires.
            int keyHash = key != null ? key.hashCode() : 0;
            V value = getValue();
            return keyHash ^ (value != null ? value.hashCode() : 0);
        }

        @NotNull
        @Override
        public String toString() {
            Object result = PatchProxy.apply(this, WriteThroughEntry.class, "4");
            if (result != PatchProxyResult.class) {
                return (String) result;
            }
            // A key a and a value 1 print as "a=1"; null parts print as "null".
            return getKey() + "=" + getValue();
        }
    }
}
