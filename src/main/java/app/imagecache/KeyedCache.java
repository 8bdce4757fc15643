/*
 * Thin generic wrapper over a ConcurrentHashMap keyed by string: put stores or replaces a value,
 * and get returns it, or null when absent.
 */
package app.imagecache;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;

public class KeyedCache<E> {
    public ConcurrentHashMap<String, E> entries;

    public KeyedCache() {
        if (PatchProxy.applyVoid(this, KeyedCache.class, "1")) {
            return;
        }
        this.entries = new ConcurrentHashMap<>();
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so put throws NullPointerException if key or
     * e is null.
     */
    public void put(@androidx.annotation.NonNull String key, E e) {
        if (PatchProxy.applyVoidTwoRefs(key, e, this, KeyedCache.class, "2")) {
            return;
        }
        this.entries.put(key, e);
    }

    public E get(@androidx.annotation.NonNull String key) {
        Object result = PatchProxy.applyOneRefs(key, this, KeyedCache.class, "3");
        if (result != PatchProxyResult.class) {
            return (E) result;
        }
        return this.entries.get(key);
    }
}
