package resource;

import android.util.Log;

import com.velbeno.gifshow.util.cdnresource.CdnResourceLoader;
import io.reactivex.functions.Consumer;

/** Ends a failed fetch of the loading resource, so that a new scan may start another. */
public final class LoadingResourceErrorConsumer implements Consumer<Throwable> {

    public final CdnResourceLoader loader;

    public LoadingResourceErrorConsumer(CdnResourceLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.w("CdnResourceLoader", "loading resource fetch failed", throwable);
        loader.loadingState.setLoading(false);
    }
}
