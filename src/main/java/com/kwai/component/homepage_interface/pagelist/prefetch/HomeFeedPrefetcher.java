package com.kwai.component.homepage_interface.pagelist.prefetch;

import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.lordafen.ErrorRemoveConsumer;
import app.lordafen.FeedResponseConsumer;
import app.lordafen.HomeFeedCache;
import app.lordafen.LordaFenManager;
import app.lordafen.ResponseCacheConsumer;
import app.lordafen.ResponseRemoveConsumer;
import homefeed.HomeFeedPageList;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

/**
 * The per-tab store of home feed responses. While prefetch is on, prefetchFeed fetches a tab's
 * first page through its page list ahead of time; the response is kept until the tab takes it
 * (requestFeed / takeFeed), and a tab that asks while the fetch runs gets the running request.
 */
public class HomeFeedPrefetcher implements HomeFeedCache {
    public final Map<Integer, HomeFeedResponse> responses = new ConcurrentHashMap<>();

    public final Map<Integer, Observable<HomeFeedResponse>> pendingRequests = new ConcurrentHashMap<>();

    public final Map<Integer, String> cursors = new ConcurrentHashMap<>();

    @Override
    public boolean hasFeed(int tabId) {
        return responses.containsKey(tabId);
    }

    @Override
    public void removeFeed(int tabId) {
        responses.remove(tabId);
    }

    @Override
    public HomeFeedResponse getCachedFeed(int tabId) {
        return responses.get(tabId);
    }

    @Override
    public HomeFeedResponse takeFeed(int tabId) {
        return responses.remove(tabId);
    }

    @Override
    public void putFeed(int tabId, HomeFeedResponse response) {
        responses.put(tabId, response);
    }

    @Override
    public void clearAll() {
        responses.clear();
        pendingRequests.clear();
        cursors.clear();
    }

    @Override
    public void clearTab(int tabId) {
        responses.remove(tabId);
        pendingRequests.remove(tabId);
        cursors.remove(tabId);
    }

    /** The kept response (taken), else the running prefetch, else nothing. */
    @Override
    public Observable<HomeFeedResponse> requestFeed(int tabId) {
        HomeFeedResponse response = takeFeed(tabId);
        if (response != null) {
            return Observable.just(response);
        }
        Observable<HomeFeedResponse> pending = pendingRequests.get(tabId);
        return pending != null ? pending : Observable.empty();
    }

    /** Starts the tab's first-page fetch once; an active tab's list also gets the response. */
    @Override
    public void prefetchFeed(int tabId, HomeFeedPageList pageList, boolean active) {
        if (!LordaFenManager.INSTANCE.isPrefetchEnabled() || hasFeed(tabId) || pendingRequests.containsKey(tabId)) {
            return;
        }
        Observable<HomeFeedResponse> request = pageList.createFetchSource()
                .doOnNext(new ResponseCacheConsumer(this, tabId))
                .doOnNext(new ResponseRemoveConsumer(this, tabId))
                .doOnError(new ErrorRemoveConsumer(this, tabId))
                .cache();
        pendingRequests.put(tabId, request);
        request.subscribe(active ? new FeedResponseConsumer(pageList) : Functions.emptyConsumer(), Functions.ERROR_CONSUMER);
    }

    @Override
    public void setCursor(int tabId, String cursor) {
        cursors.put(tabId, cursor);
    }
}
