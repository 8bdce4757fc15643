package typetokens;

import androidx.collection.LruCache;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson types of the stored caches.
 */
public final class TypeTokens {
    /** A String-to-Long LRU cache (the watch histories). */
    public static final Type lruCacheType = new TypeToken<LruCache<String, Long>>() {
    }.getType();

    private TypeTokens() {
    }
}
