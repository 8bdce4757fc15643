/*
 * RxJava success Consumer bound to a HomeFeedPrefetcher and a tab id; on each HomeFeedResponse it
 * removes the tab from the owner's pendingRequests, and the response is not stored.
 */
package app.lordafen;

import io.reactivex.functions.Consumer;

import com.kwai.component.homepage_interface.pagelist.prefetch.HomeFeedPrefetcher;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

public final class ResponseDiscardConsumer implements Consumer {
    public final HomeFeedPrefetcher owner;
    public final int tabId;
    public ResponseDiscardConsumer(HomeFeedPrefetcher owner, int tabId) {
        this.owner = owner;
        this.tabId = tabId;
    }

    @Override
    public final void accept(Object response) {
        HomeFeedPrefetcher owner = this.owner;
        int tabId = this.tabId;
        // The cast fails with ClassCastException if the stream emits anything other than a
        // HomeFeedResponse.
        HomeFeedResponse it = (HomeFeedResponse)response;
        owner.pendingRequests.remove(Integer.valueOf(tabId));
    }

}
