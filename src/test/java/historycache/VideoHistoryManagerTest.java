/*
 * Exercises the history managers under Robolectric, placing the application context in
 * AppEnvironment before each test. One test saves an LruCache through VideoHistoryManager, reads
 * the raw preference string under the user key prefix plus "video_history", and loads a fresh
 * cache back. The other posts a LogoutEvent on RxBus, drains the main looper, and checks that
 * LiveHistoryManager has dropped its memory cache.
 */
package historycache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.collection.LruCache;

import com.velbeno.gifshow.util.rx.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs2.PreferenceHolder;
import env.AppEnvironment;
import event.LogoutEvent;
import jsonstore.JsonCacheStore;

@RunWith(RobolectricTestRunner.class)
public class VideoHistoryManagerTest {
    @Before
    public void setUp() {
        // The field is static, so it is set again before every test that builds a manager.
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void savedHistoryIsStoredUnderTheUserKeyAndReadBack() {
        VideoHistoryManager manager = new VideoHistoryManager();
        LruCache<String, Long> cache = new LruCache<>(manager.getMaxSize());
        cache.put("photo-1", 42L);

        manager.saveCache(cache);

        // A missing entry reads as the empty default, which fails the contains check instead of
        // throwing.
        String stored = PreferenceHolder.preferences.getString(JsonCacheStore.keyPrefix("user") + "video_history", "");
        assertTrue(stored.contains("photo-1"));
        LruCache<String, Long> loaded = manager.createCache();
        assertEquals(Long.valueOf(42L), loaded.get("photo-1"));
    }

    @Test
    public void logoutEmptiesTheHistoryInMemory() {
        LiveHistoryManager manager = new LiveHistoryManager();
        manager.memoryCache = new LruCache<>(manager.getMaxSize());
        manager.memoryCache.put("live-1", 7L);

        RxBus.INSTANCE.post(new LogoutEvent());
        // Idles the main looper so that any work posted there in answer to the event runs before
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(manager.memoryCache);
    }
}
