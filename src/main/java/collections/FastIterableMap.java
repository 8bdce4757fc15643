/*
 * Adds a HashMap index from key to list node on top of SafeIterableMap, so find and contains skip
 * the linear walk. putIfAbsent and remove keep the linked list and the index in step.
 */
package collections;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FastIterableMap<K, V> extends SafeIterableMap<K, V> {
    public HashMap<K, Node<K, V>> map = new HashMap<>();

    @Override
    public Node<K, V> find(K k) {
        return map.get(k);
    }

    public boolean contains(K k) {
        return map.containsKey(k);
    }

    /**
     * Returns null both when the key is absent and when the key is the eldest entry.
     */
    public Map.Entry<K, V> previous(K k) {
        if (contains(k)) {
            return map.get(k).prev;
        }
        return null;
    }

    @Override
    public V remove(@NonNull K key) {
        V old = super.remove(key);
        map.remove(key);
        return old;
    }

    @Override
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> node = find(key);
        if (node != null) {
            return node.value;
        }
        map.put(key, addNode(key, v));
        return null;
    }
}
