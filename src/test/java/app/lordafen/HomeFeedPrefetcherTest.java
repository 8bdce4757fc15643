/*
 * Covers three parts of home-feed prefetching: the report LordaFenManager makes when a prefetch
 * finishes, HomeFeedPrefetcher as a per-tab store that hands each response out only once, and the
 * consumers that move a finished request into that store. The enableHomeTabPrefetch switch is read
 * lazily and then kept. Each test therefore starts with the switch unread and abortedTabs empty,
 * and afterwards the switch is set to false and unread again. With the switch off nothing is
 * subscribed or recorded. With it on, a finished tab produces one analytics log line that holds a
 * JSON event.
 */
package app.lordafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.component.homepage_interface.pagelist.prefetch.HomeFeedPrefetcher;
import com.kwai.component.homepage_interface.pagelist.prefetch.PrefetchEnabledLoader;
import com.kwai.component.homepage_interface.pagelist.prefetch.PrefetchStatus;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import java.util.Collections;
import java.util.List;

import homefeed.HomeFeedPageList;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testing.Lazies;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedPrefetcherTest {

    /**
     * A page list whose fetch source is a PublishSubject, so a test can see whether prefetching
     * subscribed to it without any network: tab hot, page type 7, at most 20 items.
     */
    static class TabList extends HomeFeedPageList {
        final PublishSubject<HomeFeedResponse> source = PublishSubject.create();
        @Override public String getTabName() { return "hot"; }
        @Override public Observable<HomeFeedResponse> createFetchSource() { return source; }
        @Override public int getPageType() { return 7; }
        @Override public int getMaxPageSize() { return 20; }
        /**
         * createObservable returns the same subject, so both entry points are observed the same
         * way.
         */
        @Override public Observable<HomeFeedResponse> createObservable() { return createFetchSource(); }
    }

    /** The prefetch switch is read once per process: let each test read its own, and leave it off. */
    @After
    public void switchOff() throws Exception {
        // The config is set to false first and the switch is unread after, so the next read sees
        // false.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableHomeTabPrefetch", "false"));
        unreadSwitch();
    }

    @Before
    public void unreadSwitch() throws Exception {
        // Forgets both lazily read values, so the next access reads the switch again.
        Lazies.unread(LordaFenManager.enabledSwitch, PrefetchEnabledLoader.INSTANCE);
        // abortedTabs is static and shared by all tests, so it is cleared before each one.
        LordaFenManager.abortedTabs.clear();
    }

    @Test
    public void withPrefetchOnAFinishedTabIsReportedAsNotAborted() {
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableHomeTabPrefetch", "true"));
        // Clears earlier logs, so the one line from this call can be counted alone.
        ShadowLog.clear();
        LordaFenManager.onPrefetchFinished(3, PrefetchStatus.SUCCESS);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AnalyticsReporter");
        assertEquals(1, logs.size());
        String msg = logs.get(0).msg;
        // The line starts with the event name and its id, and the JSON body begins at the first
        // brace.
        assertTrue(msg.startsWith("event HOME_DATA_PREFETCH [22]: "));
        JsonObject event = JsonParser.parseString(msg.substring(msg.indexOf("{"))).getAsJsonObject();
        // Tab 3 is reported by the name HOT.
        assertEquals("HOT", event.get("homeTab").getAsString());
        assertEquals("SUCCESS", event.get("status").getAsString());
        // A tab that finished is reported with isAborted false.
        assertFalse(event.get("isAborted").getAsBoolean());
        assertTrue(event.has("isPctrActive"));
        assertTrue(event.has("timeDuringLaunch"));
    }

    @Test
    public void aTabTakesItsStoredResponseOnce() {
        // The store is used through the HomeFeedCache interface here.
        HomeFeedCache cache = new HomeFeedPrefetcher();
        HomeFeedResponse response = new HomeFeedResponse();
        cache.putFeed(3, response);
        assertTrue(cache.hasFeed(3));
        // requestFeed hands out the stored response and removes it, so hasFeed turns false.
        assertSame(response, cache.requestFeed(3).blockingFirst());
        assertFalse(cache.hasFeed(3));
        // A second request emits nothing, so blockingFirst returns the given default of null.
        assertNull(cache.requestFeed(3).blockingFirst(null));
    }

    @Test
    public void withPrefetchOffNothingIsFetchedOrReported() {
        HomeFeedPrefetcher cache = new HomeFeedPrefetcher();
        TabList list = new TabList();
        // The true flag does not matter while the switch is off, as the subject gets no observer.
        cache.prefetchFeed(3, list, true);
        assertFalse(list.source.hasObservers());
        assertTrue(cache.pendingRequests.isEmpty());

        // A tab that finishes while the switch is off is not recorded as aborted either.
        LordaFenManager.onPrefetchFinished(3, PrefetchStatus.SUCCESS);
        assertFalse(LordaFenManager.abortedTabs.containsKey(3));
    }

    @Test
    public void theResponseConsumersStoreAndClearTheRunningRequest() throws Exception {
        HomeFeedPrefetcher cache = new HomeFeedPrefetcher();
        HomeFeedResponse response = new HomeFeedResponse();
        // A running request for tab 4 is put in by hand.
        cache.pendingRequests.put(4, Observable.just(response));
        // The cache consumer stores the response for tab 4, and the remove consumer then drops tab
        // 4's running request.
        new ResponseCacheConsumer(cache, 4).accept(response);
        new ResponseRemoveConsumer(cache, 4).accept(response);
        assertSame(response, cache.getCachedFeed(4));
        assertTrue(cache.pendingRequests.isEmpty());
    }
}
