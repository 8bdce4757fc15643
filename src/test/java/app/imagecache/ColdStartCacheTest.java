/*
 * Checks two parts of the image cold-start cache. Put and remove tasks change a CacheManager's
 * entries, keyed by the cache key's uri string. A retry continuation passes a hit straight through
 * and ends in FALSE after a miss when no caches are left. The manager stores each CacheItemInfo
 * through a Converter, here written as priority@timestamp, so the stored string shows that the
 * conversion ran.
 */
package app.imagecache;

import static org.junit.Assert.assertEquals;

import bolts.Task;

import com.facebook.cache.common.SimpleCacheKey;
import com.google.common.base.Converter;
import com.velbeno.image.cache.CacheManager;
import com.velbeno.image.cache.ColdStartCacheManager;

import java.util.Collections;

import org.junit.Test;

public class ColdStartCacheTest {

    @Test
    public void putAndRemoveTasksKeepTheConvertedInfoByUri() {
        // The forward direction gives "priority@timestamp"; the reverse returns null and is not
        // used here.
        CacheManager manager = new CacheManager(Converter.from(
                (CacheItemInfo info) -> info.priority + "@" + info.timestamp, s -> null));
        CacheItemInfo info = new CacheItemInfo();
        info.priority = 3;
        info.timestamp = 42L;

        new PutEntryTask(manager, new SimpleCacheKey("http://a/b.png"), info).run();
        assertEquals("3@42", manager.entries.get("http://a/b.png"));

        // Removing by the same uri string leaves no entry.
        new RemoveEntryTask(manager, "http://a/b.png").run();
        assertEquals(null, manager.entries.get("http://a/b.png"));
    }

    @Test
    public void retryStopsOnAHitAndProbesOnAfterAMiss() throws Exception {
        ColdStartCacheManager manager = new ColdStartCacheManager();
        // Built with an empty list of caches, so there is nothing more to probe after a miss.
        RetryContinuation retry = new RetryContinuation(manager, Collections.emptyList(), -1, new SimpleCacheKey("k"));

        // A TRUE input comes back as a task whose result is TRUE.
        assertEquals(Boolean.TRUE, ((Task<?>) retry.then(Task.forResult(Boolean.TRUE))).getResult());
        // a miss probes the next cache; with none left the chain ends with FALSE
        assertEquals(Boolean.FALSE, ((Task<?>) retry.then(Task.forResult(Boolean.FALSE))).getResult());
    }
}
