/*
 * RxJava error Consumer that takes the bound tab id out of the owning HomeFeedPrefetcher's
 * pendingRequests when a failure arrives.
 */
package app.lordafen;

import io.reactivex.functions.Consumer;

import com.kwai.component.homepage_interface.pagelist.prefetch.HomeFeedPrefetcher;

public final class ErrorRemoveConsumer implements Consumer {
    public final HomeFeedPrefetcher owner;
    public final int tabId;
    public ErrorRemoveConsumer(HomeFeedPrefetcher owner, int tabId) {
        this.owner = owner;
        this.tabId = tabId;
    }

    @Override
    public final void accept(Object obj) {
        HomeFeedPrefetcher owner = this.owner;
        int tabId = this.tabId;
        // The cast needs a Throwable, which RxJava passes to error consumers; the tab is removed
        // whatever the error is.
        Throwable it = (Throwable)obj;
        owner.pendingRequests.remove(Integer.valueOf(tabId));
    }
}
