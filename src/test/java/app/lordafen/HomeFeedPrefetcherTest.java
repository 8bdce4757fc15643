package app.lordafen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwai.component.homepage_interface.pagelist.prefetch.HomeFeedPrefetcher;
import com.kwai.component.homepage_interface.pagelist.prefetch.PrefetchStatus;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import homefeed.HomeFeedPageList;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedPrefetcherTest {

    static class TabList extends HomeFeedPageList {
        final PublishSubject<HomeFeedResponse> source = PublishSubject.create();
        @Override public String getTabName() { return "hot"; }
        @Override public Observable<HomeFeedResponse> createFetchSource() { return source; }
        @Override public int getPageType() { return 7; }
        @Override public int getMaxPageSize() { return 20; }
        @Override public Observable<HomeFeedResponse> createObservable() { return createFetchSource(); }
    }

    @Test
    public void aTabTakesItsStoredResponseOnce() {
        HomeFeedCache cache = new HomeFeedPrefetcher();
        HomeFeedResponse response = new HomeFeedResponse();
        cache.putFeed(3, response);
        assertTrue(cache.hasFeed(3));
        assertSame(response, cache.requestFeed(3).blockingFirst());
        assertFalse(cache.hasFeed(3));
        assertNull(cache.requestFeed(3).blockingFirst(null));
    }

    @Test
    public void withPrefetchOffNothingIsFetchedOrReported() {
        HomeFeedPrefetcher cache = new HomeFeedPrefetcher();
        TabList list = new TabList();
        cache.prefetchFeed(3, list, true);
        assertFalse(list.source.hasObservers());
        assertTrue(cache.pendingRequests.isEmpty());

        LordaFenManager.onPrefetchFinished(3, PrefetchStatus.SUCCESS);
        assertFalse(LordaFenManager.abortedTabs.containsKey(3));
    }

    @Test
    public void theResponseConsumersStoreAndClearTheRunningRequest() throws Exception {
        HomeFeedPrefetcher cache = new HomeFeedPrefetcher();
        HomeFeedResponse response = new HomeFeedResponse();
        cache.pendingRequests.put(4, Observable.just(response));
        new ResponseCacheConsumer(cache, 4).accept(response);
        new ResponseRemoveConsumer(cache, 4).accept(response);
        assertSame(response, cache.getCachedFeed(4));
        assertTrue(cache.pendingRequests.isEmpty());
    }
}
