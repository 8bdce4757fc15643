/*
 * Verifies that startup params for a page key are parsed from the JSON string stored in shared
 * prefs under that key. The first result for each key is cached. Missing or malformed JSON yields
 * default values. Each host passes itself back to the loader in getStartupParams, so the key comes
 * from its BizPage.
 */
package rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kuaishou.eve.kit.rerank.BizPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankStartupParamsLoaderTest {
    /**
     * Builds a host whose BizPage carries the given key; the other members return fixed stubs or
     * null.
     */
    private static RankPageHost host(String key) {
        return new RankPageHost() {
            @Override public BizPage getBizPage() { return new BizPage(key); }
            @Override public void reload() { }
            @Override public RankTFConfig getRankConfig() { return new RankTFConfig(); }
            @Override public RankExtraConfig getExtraConfig() { return null; }
            @Override public RankStartupParams getStartupParams() { return RankStartupParamsLoader.getRankStartupParams(this); }
            @Override public boolean isEnabled() { return true; }
        };
    }

    @Test
    public void paramsAreReadFromPrefsOncePerKey() {
        RankPageHost empty = host("feed");
        RankStartupParams defaults = empty.getStartupParams();
        assertNull(defaults.param1);
        assertFalse(defaults.param2);
        assertEquals(0L, defaults.param12);
        RankParamsCache.prefs.edit().putString("feed", "{\"param2\":true}").commit();
        // The prefs were written after the first read of this key, yet the same instance comes
        // back, so a cached entry is not refreshed from prefs.
        assertSame(defaults, empty.getStartupParams());

        RankParamsCache.prefs.edit().putString("detail", "{\"param2\":true,\"param7\":3}").commit();
        RankStartupParams stored = host("detail").getStartupParams();
        assertTrue(stored.param2);
        assertEquals(3, stored.param7);

        // A lone brace cannot be parsed as JSON; the loader still returns params, with param2 left
        // at its default of false.
        RankParamsCache.prefs.edit().putString("bad", "{").commit();
        assertFalse(host("bad").getStartupParams().param2);
    }
}
