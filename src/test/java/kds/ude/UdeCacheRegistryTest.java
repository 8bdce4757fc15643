/*
 * Checks that the UDE cache registry hands out one shared cache object per biz type, matched
 * case-sensitively, and that preload decisions follow switch config. The second test loads two
 * JSON switches, each keyed by biz type, into SwitchConfigManager. It then asks UdeUtils whether
 * named bundles of "rt" and "native" should preload.
 */
package kds.ude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

@RunWith(RobolectricTestRunner.class)
public class UdeCacheRegistryTest {

    @Test
    public void eachBizTypeHasOneSharedCache() {
        UdeBundleCache react = UdeCacheRegistry.INSTANCE.findByBizType("rt");
        // Repeated lookups return the same instance. "RT" below gets null, so the keys are
        // case-sensitive.
        assertSame(react, UdeCacheRegistry.INSTANCE.findByBizType("rt"));
        assertEquals("rt", react.getBizType());
        UdeBundleCache nativeCache = UdeCacheRegistry.INSTANCE.findByBizType("native");
        assertNotSame(react, nativeCache);
        assertEquals("native", nativeCache.getBizType());
        assertNull(UdeCacheRegistry.INSTANCE.findByBizType("RT"));

        // Cleaning is off while the cache's switch is off: nothing reaches the native manager.
        assertFalse(react.isCacheCleaningEnabled());
        // A cost of 1 is asked for, but with cleaning disabled the item limit stays 0.
        react.cleanCacheToFitCost(1L);
        assertEquals(0L, react.maxLimitCachedItemCount());
    }

    @Test
    public void preloadFollowsAllowListThenRecentlyPublished() {
        // SwitchConfigManager must be initialised before updateSwitches can take values.
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        Map<String, String> switches = new HashMap<>();
        switches.put("kds_ude_clean_blacklist_config", "{\"rt\":[\"a\"]}");
        switches.put("kds_ude_recently_first_published_bundles", "{\"rt\":[\"new\"]}");
        SwitchConfigManager.get().updateSwitches(switches);

        // For "rt", "a" passes through the clean blacklist list, "new" through the recently
        // published list, and "other" is in neither, so it gets false. "native" has no entry in
        // either map and still gets true.
        assertTrue(UdeUtils.INSTANCE.shouldPreload("rt", "a"));
        assertTrue(UdeUtils.INSTANCE.shouldPreload("rt", "new"));
        assertFalse(UdeUtils.INSTANCE.shouldPreload("rt", "other"));
        assertTrue(UdeUtils.INSTANCE.shouldPreload("native", "any"));
    }
}
