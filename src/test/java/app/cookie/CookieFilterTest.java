/*
 * Checks that CookieFilter removes from a Cookie header the names that a PageTrackerCache denies
 * for the host of the URL.
 */
package app.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import appinfo.PageTrackerCache;

import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class CookieFilterTest {

    /**
     * The host here, shop.example.com, is the key the caches below are built with.
     */
    private static final String URL = "https://shop.example.com/page";

    @Test
    public void deniedCookieIsRemovedFromHeader() {
        PageTrackerCache cache = new PageTrackerCache(Map.of("shop.example.com", Set.of("b")));
        // With b denied for this host, only the a pair is left in the header.
        assertEquals("a=1", CookieFilter.INSTANCE.filterCookies(cache, "a=1; b=2", URL));
    }

    @Test
    public void nothingDeniedOrMissingInputGivesNullAndAllDeniedGivesEmpty() {
        PageTrackerCache cache = new PageTrackerCache(Map.of("shop.example.com", Set.of("a", "b")));
        // Null means there is nothing to change, either because no name is denied or because there
        // is no URL; an empty string means every cookie was removed.
        assertNull(CookieFilter.INSTANCE.filterCookies(new PageTrackerCache(Map.of()), "a=1; b=2", URL));
        assertNull(CookieFilter.INSTANCE.filterCookies(cache, "a=1", null));
        assertEquals("", CookieFilter.INSTANCE.filterCookies(cache, "a=1; b=2", URL));
    }
}
