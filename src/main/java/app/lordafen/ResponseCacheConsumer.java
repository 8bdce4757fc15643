/*
 * RxJava Consumer that stores each emitted HomeFeedResponse in the owning prefetcher's responses
 * under the bound tab id, unless a patch hook handles the call.
 */
package app.lordafen;

import io.reactivex.functions.Consumer;

import com.kwai.component.homepage_interface.pagelist.prefetch.HomeFeedPrefetcher;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import java.util.Objects;

public final class ResponseCacheConsumer implements Consumer {

    public final HomeFeedPrefetcher owner;

    public final int tabId;

    public ResponseCacheConsumer(HomeFeedPrefetcher owner, int tabId) {

        this.owner = owner;

        this.tabId = tabId;
    }

    @Override
    public final void accept(Object it) {
        HomeFeedPrefetcher owner = this.owner;
        int tabId = this.tabId;
        HomeFeedResponse response = (HomeFeedResponse)it;
        // Fails with NullPointerException before the hook runs when no owner was given.
        Objects.requireNonNull(owner);
        // A true result from hook "7" means a patch took over, and the response is not stored
        // here.
        if (PatchProxy.applyVoidIntObject(HomeFeedPrefetcher.class, "7", owner, tabId, response)) {
            return;
        }

        owner.responses.put(tabId, response);
    }
}
