/*
 * Keeps insertion-ordered entries in a doubly linked list of nodes whose keys and values cannot be
 * changed, and lets that list be iterated while entries are removed. Each iterator handed out is
 * registered in the weak-keyed listener map. remove() calls onRemoved on every registered listener
 * before unlinking the node, so each iterator can move its cursor off that node. find compares
 * keys with equals in a linear scan from head, and subclasses may override it. New entries always
 * go at the tail, and putIfAbsent never replaces an existing value.
 */
package collections;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * head is the eldest node and tail the newest; addNode and remove keep both null together when
     * the list is empty.
     */
    public Node<K, V> head;
    public Node<K, V> tail;

    // Live iterators, notified when a node is removed so they can step past it.
    public WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();

    /**
     * In this class only addNode increments it, and only a remove that finds its key decrements
     * it.
     */
    public int mSize = 0;

    public interface RemovalListener<K, V> {
        void onRemoved(@NonNull Node<K, V> node);
    }

    public Map.Entry<K, V> eldest() {
        return head;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    public int size() {
        return mSize;
    }

    /**
     * Walks from tail to head, with head as the inclusive last node; it is registered so that
     * removals during iteration adjust it.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        listeners.put(iterator, false);
        return iterator;
    }

    /**
     * Unlike the bounded iterators, this one reads head and the next links live, so entries
     * appended after it was created are still reached.
     */
    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        listeners.put(iterator, false);
        return iterator;
    }

    /**
     * Sums the entry hashes, so the result does not depend on order, even though equals compares
     * entries in order.
     */
    @Override
    public int hashCode() {
        int h = 0;
        Iterator<Map.Entry<K,V>> i = iterator();
        while(i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    /**
     * Each call registers a fresh iterator; the weak keys let abandoned iterators be collected
     * without an explicit unregister.
     */
    @NonNull
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    /**
     * Produces for example "[a=1, b=2]", with entries in insertion order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K,V>> i = iterator();
        while (i.hasNext()) {
            builder.append(i.next().toString());
            if (i.hasNext())
                builder.append(", ");
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * True only for a SafeIterableMap of the same size whose entries match pairwise in iteration
     * order, so {a=1, b=2} is not equal to {b=2, a=1}.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    /**
     * setValue always throws, so changing a value means removing the entry and inserting it again,
     * which moves it to the tail.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        @NonNull
        public final K key;
        @NonNull
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        @Override
        public K getKey() {
            return key;
        }

        @NonNull
        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            // Compares only key and value; the prev and next links are ignored.
            return key.equals(node.key) && value.equals(node.value);

        }

        @Override
        public int hashCode() {
            // Uses key hash XOR value hash, the formula Map.Entry specifies, so equal entries from
            // other Map implementations hash alike.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Returns the removed value, or null when the key is absent and nothing changes.
     */
    public V remove(@NonNull K key) {
        Node<K, V> node = find(key);

        if (node == null) return null;

        mSize--;

        // Listeners run while the node still has its prev and next links, because iterators follow
        // those links to step past it; unlinking first would strand them.
        if (!listeners.isEmpty()) {
            for (RemovalListener<K, V> iter : listeners.keySet()) {
                iter.onRemoved(node);
            }
        }

        if (node.prev != null) {
            node.prev.next = node.next;
        } else {
            head = node.next;
        }

        if (node.next != null) {
            node.next.prev = node.prev;
        } else {
            tail = node.prev;
        }

        // Clears the links only after the neighbours have been rewired, so the removed node holds
        // no references into the list.
        node.next = null;
        node.prev = null;
        return node.value;
    }

    /**
     * Walks from head, O(n); returns null when no key is equal.
     */
    public Node<K, V> find(K k) {
        Node<K, V> node = head;
        while (node != null && !node.key.equals(k)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Returns the existing value and leaves it in place, or returns null after appending a new
     * node.
     */
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> node = find(key);
        if (node != null) {
            return node.value;
        }
        addNode(key, v);
        return null;
    }

    /**
     * Appends at the tail without checking for duplicates, so callers must call find first; the
     * node is returned so FastIterableMap can index it.
     */
    public Node<K, V> addNode(@NonNull K key, @NonNull V v) {
        Node<K, V> newNode = new Node<>(key, v);
        mSize++;
        if (tail == null) {
            head = newNode;
            tail = newNode;
        } else {
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
        }
        return newNode;
    }

    /**
     * Walks with forward from start to end, with end included; backward is used only to pull end
     * toward the start when the end node is removed.
     */
    public abstract static class NodeIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {
        public Node<K, V> end;

        /**
         * Holds the entry the next call to next() returns; null means the iterator is exhausted.
         */
        public Node<K, V> next;

        public NodeIterator(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            this.next = start;
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public void onRemoved(@NonNull Node<K, V> entry) {
            // The node being removed is both cursor and end, meaning it is the last one left to
            // visit, so iteration stops.
            if (end == entry && entry == next) {
                next = null;
                end = null;
            }

            // Example: with A,B,C, next=B and end=C, removing C moves end back to B, so B is still
            // returned and nothing after it.
            if (end == entry) {
                end = backward(end);
            }

            // Example: with A,B,C, next=B and end=C, removing B advances next to C through B's
            // still-intact link.
            if (next == entry) {
                next = nextNode();
            }
        }

        /**
         * Returns null once the cursor has reached end; this is what makes end inclusive.
         */
        public final Node<K, V> nextNode() {
            if (next == end || end == null) {
                return null;
            }
            return forward(next);
        }

        /**
         * Returns null instead of throwing when called after exhaustion.
         */
        @Override
        public Map.Entry<K, V> next() {
            Map.Entry<K, V> result = next;
            next = nextNode();
            return result;
        }

        public abstract Node<K, V> forward(Node<K, V> entry);

        public abstract Node<K, V> backward(Node<K, V> entry);
    }

    /**
     * Follows next links from head toward tail.
     */
    public static class AscendingIterator<K, V> extends NodeIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> forward(Node<K, V> entry) {
            return entry.next;
        }

        @Override
        public Node<K, V> backward(Node<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Swaps the link directions, so it walks from tail toward head.
     */
    public static class DescendingIterator<K, V> extends NodeIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node<K, V> forward(Node<K, V> entry) {
            return entry.prev;
        }

        @Override
        public Node<K, V> backward(Node<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * curNode is the last entry returned. beforeStart means nothing has been returned yet, or
     * removals have backed up past head, so the following next() starts from head.
     */
    public class IteratorWithAdditions implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

        public boolean beforeStart = true;
        public Node<K, V> curNode;

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                curNode = head;
            } else {
                // Guards a null cursor and returns null instead of throwing.
                curNode = curNode != null ? curNode.next : null;
            }
            return curNode;
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            return curNode != null && curNode.next != null;
        }

        @Override
        public void onRemoved(@NonNull Node<K, V> node) {
            // Steps back to the predecessor so the following next() resumes at the removed node's
            // successor. Example: A,B with A returned, removing A sets curNode to null and
            // beforeStart to true, so next() returns B.
            if (node == curNode) {
                curNode = curNode.prev;
                beforeStart = curNode == null;
            }
        }
    }
}
