/*
 * Once the ResourcePreloader arrives, this hands it the draft ids from the params and answers the
 * page with success. That success is sent as soon as preloadDrafts returns, and a null callback
 * only skips the answer.
 */
package post.bridge;

import java.io.Serializable;

import bridgeapi.DraftPreloadParams;
import bridgecore.BridgeCallback;
import bridgeresult.SuccessResult;
import io.reactivex.functions.Consumer;
import preload.ResourcePreloader;

/** The preloader is loaded: it downloads what the page's drafts use. */
public class DraftPreloadSuccess<T> implements Consumer<ResourcePreloader> {
    public final DraftPreloadParams params;
    public final BridgeCallback<Serializable> callback;

    public DraftPreloadSuccess(DraftPreloadParams params, BridgeCallback<Serializable> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void accept(ResourcePreloader preloader) {
        preloader.preloadDrafts(params.mDraftIds);
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }
}
