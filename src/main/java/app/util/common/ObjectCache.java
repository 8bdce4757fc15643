/*
 * Parks objects in one static map under generated string keys so they can be fetched later by key
 * and type. put returns the key; get reads it, pop reads and removes it, and remove drops it
 * untyped. The map is shared by every instance.
 */
package app.util.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;

public class ObjectCache {
    public static HashMap<String, Object> cache = new HashMap<>();

    public static class InstanceHolder {
        public static final ObjectCache instance = new ObjectCache();
    }

    public ObjectCache() { }

    public static ObjectCache getInstance() {
        // singleton, no need to sync
        return InstanceHolder.instance;
    }

    public <T> T get(String key, Class<T> tClass) {

        Object result = PatchProxy.applyTwoRefs(key, tClass, this, ObjectCache.class, "1");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        // Returns null for a missing key, a stored null or a value of another type; e.g. an
        // Integer read as String gives null and stays stored.
        if (tClass.isInstance(cache.get(key))) {
            return (T)cache.get(key);
        }else
        {
            return null;
        }
    }

    public <T> T pop(String key, Class<T> tClass) {
        Object result = PatchProxy.applyTwoRefs(key, tClass, this, ObjectCache.class, "2");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }

        T match = get(key, tClass);
        // Removes only on a type match, so a wrong-type pop leaves the entry.
        if (match != null) {
            remove(key);
        }
        return match;
    }

    public <T> String put(Object value) {
        Object result = PatchProxy.applyOneRefs(value, this, ObjectCache.class, "4");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        String key = null;

        // generates a key that is not in use yet
        Object generatedKey = PatchProxy.apply(null, ObjectCache.class, "5");
        // Keys look like "<millis>_<random below 100>"; the loop retries until a key not in the
        // map comes up.
        if (generatedKey != PatchProxyResult.class) {
            key = (String) generatedKey;
        } else {
            //@formatter:off
            while((key == null) || ObjectCache.cache.containsKey(key))
                key = (System.currentTimeMillis() + "_" + (Math.random() * 100));
            //@formatter:on
        }
        ObjectCache.cache.put(key, value);
        return key;
    }

    public <T> T remove(String key) {
        Object result = PatchProxy.applyOneRefs(key, this, ObjectCache.class, "3");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        // The cast is unchecked; a wrong T fails where the caller assigns the value.
        return (T)cache.remove(key);
    }
}
