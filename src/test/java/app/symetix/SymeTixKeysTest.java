/*
 * Checks how SymeTixKeys.buildCacheName names a cache file from a list of CDN URLs.
 */
package app.symetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SymeTixKeysTest {

    @Test
    public void cacheNameComesFromTheKeyThenThePathHash() {
        SymeTixKeys keys = SymeTixKeys.INSTANCE;
        // The clientCacheKey query value becomes the name. With true, the path's extension is
        // appended in lower case, so MP4 becomes mp4.
        assertEquals("k1.mp4", keys.buildCacheName(Collections.singletonList(
                new CDNUrl("a", "https://cdn.test/x/y.MP4?clientCacheKey=k1")), true));
        // Without a key, the name is the hash of the URL path plus its extension.
        assertEquals(utility.HashUtils.hash("/x/y.mp4") + ".mp4", keys.buildCacheName(Collections.singletonList(
                new CDNUrl("a", "https://cdn.test/x/y.mp4")), true));
        // With false, no extension is appended.
        assertEquals("k1", keys.buildCacheName(Collections.singletonList(
                new CDNUrl("a", "https://cdn.test/x/y.mp4?clientCacheKey=k1")), false));
        // A path without an extension gets xxx, and so does a null list, as checked below.
        assertEquals("k2.xxx", keys.buildCacheName(Collections.singletonList(
                new CDNUrl("a", "https://cdn.test/x/y?clientCacheKey=k2")), true));
        assertTrue(keys.buildCacheName(null, true).endsWith(".xxx"));
    }
}
