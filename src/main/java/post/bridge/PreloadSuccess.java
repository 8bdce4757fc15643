package post.bridge;

import java.io.Serializable;

import bridgecore.BridgeCallback;
import bridgeresult.CountResult;
import io.reactivex.functions.Consumer;
import yearalbum.YearAlbumService;

/** The year album plugin is loaded: it downloads its resources and the page gets count 1. */
public class PreloadSuccess<T> implements Consumer<YearAlbumService> {
    public final BridgeCallback<Serializable> callback;

    public PreloadSuccess(BridgeCallback<Serializable> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(YearAlbumService service) {
        service.preloadResource();
        callback.onSuccess(new CountResult(1, null));
    }
}
