package v8;

import com.kuaishou.krn.model.LoadingStateTrack;

import app.rn.bridge.BundleManager;
import io.reactivex.Observable;

/** Loads the V8 library for a kind of load; the result says whether it is ready. */
public final class V8LibraryLoader {
    public static final V8LibraryLoader INSTANCE = new V8LibraryLoader();

    private V8LibraryLoader() {
    }

    public Observable<Boolean> load(LoadingStateTrack.LoadType loadType) {
        return Observable.fromCallable(() -> BundleManager.getLibraryLoader().isReady());
    }
}
