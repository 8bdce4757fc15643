/*
 * Contract for a per-tab store of HomeFeedResponse keyed by int tab id, with checks, reads, takes,
 * puts and clears, an Observable request, a prefetch into a HomeFeedPageList and a cursor setter.
 */
package app.lordafen;

import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import homefeed.HomeFeedPageList;

import io.reactivex.Observable;

public interface HomeFeedCache {

    boolean hasFeed(int tabId);
    void removeFeed(int tabId);
    HomeFeedResponse getCachedFeed(int tabId);
    HomeFeedResponse takeFeed(int tabId);
    void putFeed(int tabId, HomeFeedResponse response);
    void clearAll();
    void clearTab(int tabId);

    Observable<HomeFeedResponse> requestFeed(int tabId);

    void prefetchFeed(int tabId, HomeFeedPageList pageList, boolean active);
    void setCursor(int tabId, String cursor);
}
