/*
 * Declares a string-keyed store of h_2 entries. It is set up through initialize with a context,
 * config, memory objects, two executors and a listener, and is then filled, queried and emptied by
 * key. probe checks a CacheKey asynchronously and yields a Bolts Task of Boolean.
 */
package app.imagecache;

import android.content.Context;

import bolts.Task;

import ca.h_2;
import ca.s_2;

import com.facebook.cache.common.CacheKey;

import ea.g_2;

import java.util.Collection;
import java.util.concurrent.Executor;

public interface CacheStore {
    void clearAll();

    boolean contains(String str);

    @androidx.annotation.NonNull
    Collection<h_2> getAllEntries();

    h_2 getEntry(String str);

    long getSize();

    void initialize(Context context, g_2 config, com.facebook.common.memory.b_2 memoryParams,
            com.facebook.common.memory.c_2 memoryTrimmables, Executor ioExecutor, Executor uiExecutor, s_2 listener);

    h_2 insert(String str, d8.a_2 cacheConfig);

    Task<Boolean> probe(CacheKey cacheKey);

    h_2 remove(String str);
}
