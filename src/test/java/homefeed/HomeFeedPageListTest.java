/*
 * Checks what HomeFeedPageList derives from a tab's overrides. These are the API cache key built
 * from the page type, the tab key taken from the tab name, and whether an empty list needs a fetch
 * or shows the empty state.
 */
package homefeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedPageListTest {

    /** A home tab's list, as each tab defines one. */
    static class TabList extends HomeFeedPageList {
        @Override public String getTabName() { return "hot"; }
        /**
         * The fetch source is an empty Observable, so no request is ever made, and
         * createObservable simply forwards to it.
         */
        @Override public Observable<HomeFeedResponse> createFetchSource() { return Observable.empty(); }
        @Override public int getPageType() { return 7; }
        @Override public int getMaxPageSize() { return 20; }
        @Override public Observable<HomeFeedResponse> createObservable() { return createFetchSource(); }
    }

    @Test
    public void pageTypeNamesTheCacheKeyAndAnEmptyListNeedsAFetch() {
        TabList list = new TabList();
        // Page type 7 gives "home_feed_list_7", so each page type gets its own cache key.
        assertEquals("home_feed_list_7", list.getApiCacheKey());
        assertEquals("hot", list.getTabKey());
        assertTrue(list.isEmptyFetchNeeded());
        assertTrue(list.shouldShowEmpty());
        // Clearing needsRefresh by itself flips shouldShowEmpty from true to false for the same
        // empty list.
        list.needsRefresh = false;
        assertFalse(list.shouldShowEmpty());
    }
}
